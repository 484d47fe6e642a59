#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the androidx aars, puts their classes where
# javac and surefire find them, and lets Debian's aapt make R and target/resources.ap_.
set -euo pipefail
t=target
mkdir -p $t/aar-exploded $t/classes $t/test-classes $t/generated-sources/r
res=() packages=()
for kind in aars aars-test; do
    dest=$t/classes
    [ $kind = aars-test ] && dest=$t/test-classes
    for aar in $t/$kind/*.aar; do
        [ -e "$aar" ] || continue
        [ $kind = aars-test ] && [ -e "$t/aars/$(basename "$aar")" ] && continue
        dir=$t/aar-exploded/$(basename "$aar" .aar)
        [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $dest
        [ $kind = aars ] || continue
        case "$aar" in */material-*) continue ;; esac
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
