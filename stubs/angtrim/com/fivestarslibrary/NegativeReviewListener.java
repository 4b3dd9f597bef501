/*
 * Part of a small replacement for the five-stars rating dialog library, which is not served here.
 */
package angtrim.com.fivestarslibrary;

/**
 * Hears a rating at or below the upper bound, in place of the e-mail to the support address.
 */
public interface NegativeReviewListener {
    void onNegativeReview(int stars);
}
