#!/usr/bin/env bash
# Makes R.java and resources.ap_ with Debian's aapt, from the app's res and every AAR's res.
# $1 = src/main, $2 = folder of unpacked AARs, $3 = target folder.
set -euo pipefail
main=$1 aars=$2 out=$3
mkdir -p "$out/generated-sources/r"
res=() pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$main/res" "${res[@]}" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
