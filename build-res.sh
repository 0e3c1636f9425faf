#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aar/<scope>/ into
#  - classes: each AAR's classes.jar (+ libs/*.jar) unpacked into target/classes
#    (test-scope AARs into target/test-classes), so javac and surefire see them;
#  - resources: app res + every non-test AAR's res compiled by aapt in one go into
#    target/app-resources.ap_ (for Robolectric) and R.java for the app package,
#    each AAR package and the extra packages (target/generated-sources/aapt);
#  - target/native/libovpn3.so from stubs/ovpn3.c, the OpenVPN 3 core's stand-in library.
# Usage: build-res.sh <basedir> <builddir> [extra.pkg1:extra.pkg2]
set -euo pipefail
BASE=$1 OUT=$2 EXTRA=${3:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip gcc; do command -v $t >/dev/null || { echo "missing $t: apt-get install aapt android-framework-res unzip gcc" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }
EXP=$OUT/aar-exploded GEN=$OUT/generated-sources/aapt
rm -rf "$EXP" "$GEN"
mkdir -p "$EXP" "$GEN" "$OUT/classes" "$OUT/test-classes" "$OUT/native"

res_args=(-S "$BASE/src/main/res")
pkgs=()
[ -n "$EXTRA" ] && pkgs+=("$EXTRA")
for aar in "$OUT"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") name=$(basename "$aar" .aar)
  dir=$EXP/$name
  unzip -q -o "$aar" -d "$dir"
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  [ "$scope" = test ] && continue   # test-only AARs (androidx.test:monitor...): classes only
  if [ -d "$dir/res" ]; then
    # aapt2-only shorthand <id name="x"/> -> aapt1's <item type="id" name="x"/>
    find "$dir/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkgs+=("$(grep -o '[[:space:]]package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# First -S wins; later -S dirs are overlays, hence --auto-add-overlay.
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$GEN" \
  -F "$OUT/app-resources.ap_"

# System.loadLibrary("ovpn3") finds this through surefire's -Djava.library.path (host arch)
gcc -shared -fPIC -o "$OUT/native/libovpn3.so" "$BASE/stubs/ovpn3.c"

# copy-dependencies never deletes: drop the copies so a version change can't leave a stale AAR
rm -rf "$OUT/aar"
