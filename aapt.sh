#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aars,
# merges their classes into target/classes, and compiles the app's and the AARs' resources with
# Debian's aapt into R classes (target/generated-sources/r) and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
root=$PWD; aars=$root/target/aars; gen=$root/target/generated-sources/r
mkdir -p "$root/target/classes" "$gen"
res=(); assets=(); packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$root/target/classes" && unzip -qo "$jar")
    done
    if [ -d "$dir/res" ]; then
        # What aapt 1 rejects in these AARs, rewritten in the unpacked copies only.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name=#<item type="id" name=#g' \
            -e 's#(<attr) format="[^"]*" (name="android:)#\1 \2#g' {} +
        find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res+=(-S "$dir/res")
    fi
    [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A src/main/assets "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -m -J "$gen" -F target/resources.ap_
# The app's own ids must be constants (@BindView, switch on R.id).
sed -i -e 's/public static int /public static final int /' "$gen/com/melrivel/gushici/R.java"
