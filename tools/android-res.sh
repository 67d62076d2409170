#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the
# class path (by extracting them into target/classes / target/test-classes), and
# compiles app + library resources with aapt1 into R.java files and a resource apk.
# Usage: android-res.sh <basedir> <app package> <aapt> <framework-res.apk> [java executable] [build dir]
set -euo pipefail
BASE=$1; PKG=$2; AAPT=$3; FRAMEWORK=$4; JAVA=${5:-java}
T=${6:-$BASE/target}

AARS=$T/aars                # one folder per AAR
GEN=$T/generated-sources/aapt
mkdir -p "$AARS" "$GEN" "$T/classes" "$T/test-classes"

unpack() {   # unpack <aar> <classes dir>
  local aar=$1 classes=$2 name dir
  name=$(basename "$aar" .aar); dir=$AARS/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x "META-INF/*" 2>/dev/null || true
  done
  return 0
}

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
TO_FIX=()
for aar in "$T"/aar-main/*.aar; do
  unpack "$aar" "$T/classes"
  dir=$AARS/$(basename "$aar" .aar)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    [ -f "$dir/.res-fixed" ] || { TO_FIX+=("$dir/res"); touch "$dir/.res-fixed"; }
  fi
done
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/test-classes"
done

# aapt1 rejects some aapt2-only syntax found in newer AndroidX/Material res: rewrite the unpacked copies
[ ${#TO_FIX[@]} -gt 0 ] && "$JAVA" "$BASE/tools/AarResFixup.java" "${TO_FIX[@]}"

EXTRA=$(IFS=:; echo "${PKGS[*]}")
echo "aapt: ${#PKGS[@]} library packages, $(( ${#RES_ARGS[@]} / 2 )) res dirs"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  $([ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets") \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$T/resources.ap_"

# Robolectric "build system API": binary resources come from this apk
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
