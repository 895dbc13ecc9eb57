#!/usr/bin/env bash
# Unpacks the AARs in $1 (their classes.jar into the classes folder $2) and runs Debian's aapt on the
# filtered resources $3: R.java for the app and each AAR package with resources into $4, and the
# resource package $5 that Robolectric reads.
set -euo pipefail
aars=$1 classes=$2 res=$3 gen=$4 apk=$5
base=$(cd "$(dirname "$0")/../.." && pwd)
mkdir -p "$classes" "$gen"
overlay=() extra=com.nortatix.mm
for a in "$aars"/*.aar; do
  d=${a%.aar}
  mkdir -p "$d" && (cd "$d" && jar xf "$a")
  (cd "$classes" && jar xf "$d/classes.jar")
  if [ -d "$d/res" ]; then overlay+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then extra+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); fi
done
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$res" "${overlay[@]}" \
  -A "$base/src/main/assets" --extra-packages "$extra" -m -J "$gen" -F "$apk"
