/*
 * Part of a small replacement for the five-stars rating dialog library, which is not served here.
 */
package angtrim.com.fivestarslibrary;

/**
 * Hears every rating that is submitted.
 */
public interface ReviewListener {
    void onReview(int stars);
}
