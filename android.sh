#!/usr/bin/env bash
# Build step (generate-sources): unzips the AARs that Maven copied to target/aar, puts their classes
# on the class path, and makes R and target/resources.ap_ from src/main/res and the AARs' res with aapt.
set -euo pipefail
cd "$(dirname "$0")"
res=(); pkgs=(); mkdir -p target/aar/x
for aar in target/aar/main/*.aar target/aar/test/*.aar; do
    name=$(basename "$aar" .aar); dir=target/aar/x/$name
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    case "$aar" in
        */main/*) out=target/classes
            [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
            [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")") ;;
        *) [ -f "target/aar/main/$name.aar" ] && continue; out=target/test-classes ;;
    esac
    mkdir -p "$out"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
