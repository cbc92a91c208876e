#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET/aar: each one's classes go to TARGET/classes, its
# resources to aapt, which writes R.java for the app and every AAR package to R_DIR and the
# resource apk that Robolectric reads (TARGET/resources.ap_).
set -euo pipefail
target=$1 r_dir=$2
cd "$(dirname "$0")"
mkdir -p "$target/classes" "$r_dir"
res=() packages=()
for aar in "$target"/aar/*.aar; do
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    [[ -d $dir/res ]] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$r_dir" --extra-packages "$extra" \
    -F "$target/resources.ap_"
