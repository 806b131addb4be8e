#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied every AAR to
# target/aar-files/ and the jetifier to target/jetifier/:
#  1. jetifies the AARs built on the old support library (build/Jetify.java);
#  2. unzips each AAR, its classes.jar and libs/*.jar into target/classes (on every class path);
#  3. makes R (app package + one R per AAR package) and the resource APK that Robolectric reads, with
#     Debian's aapt against Debian's framework-res.apk, and writes Robolectric's test_config.properties;
#  4. copies src/main/java less the paths listed in build/excluded-sources.txt to target/generated-sources/app,
#     the sources that the build compiles.
# Needs the Debian packages aapt, android-framework-res and unzip.
set -euo pipefail
BASE="$1"                     # ${project.basedir}
TARGET="$BASE/target"
APP_PKG="${2:-com.solbenor.gcm}"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
GEN="$TARGET/generated-sources/r"
mkdir -p "$GEN" "$TARGET/test-classes/com/android/tools"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# 1. Jetifier, once per new AAR file: AndroidX's own AARs need none.
shopt -s nullglob
todo=()
for f in "$TARGET"/aar-files/*.aar; do
  case "$(basename "$f")" in androidx.*|com.google.android.material.*) continue ;; esac
  [ -f "$f.jetified-stamp" ] && [ "$f.jetified-stamp" -nt "$f" ] || todo+=("$f")
done
if [ ${#todo[@]} -gt 0 ]; then
  java -cp "$TARGET/jetifier/*" "$BASE/build/Jetify.java" "${todo[@]}"
  for f in "${todo[@]}"; do touch "$f.jetified-stamp"; done
fi

# 2. Unpack the AARs.
CLASSES="$TARGET/classes"
mkdir -p "$TARGET/aar" "$CLASSES"
for f in "$TARGET"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dest="$TARGET/aar/$name"
  if [ ! -f "$dest/.unpacked" ] || [ "$f" -nt "$dest/.unpacked" ]; then
    rm -rf "$dest"; mkdir -p "$dest"
    unzip -qq -o "$f" -d "$dest"
    for j in "$dest/classes.jar" "$dest"/libs/*.jar; do
      # classes without META-INF, but keep META-INF/*.kotlin_module: Kotlin needs it to see the top-level
      # functions of a Kotlin library (e.g. rxbinding3's view.clicks()). unzip exits 11 when nothing matched.
      if [ -f "$j" ]; then
        unzip -qq -o "$j" -x 'META-INF/*' -d "$CLASSES" >/dev/null 2>&1 || [ $? -eq 11 ]
        unzip -qq -o "$j" 'META-INF/*.kotlin_module' -d "$CLASSES" >/dev/null 2>&1 || [ $? -eq 11 ]
      fi
    done
    touch "$dest/.unpacked"
  fi
done
shopt -u nullglob

# 3. R and the resource APK.
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$TARGET"/aar/*/; do
  d="${d%/}"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  has_res=0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    has_res=1
    RES_ARGS+=(-S "$d/res")
  fi
  # an AAR whose R.txt is not empty has code that reads <its package>.R at run time
  if { [ $has_res = 1 ] || [ -s "$d/R.txt" ]; } && [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
    PKGS+=("$pkg")
  fi
done
ARGS=(package -f -m --auto-add-overlay --no-version-vectors
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}"
  -I "$FRAMEWORK" -J "$GEN" -F "$TARGET/resources.ap_")
[ ${#PKGS[@]} -gt 0 ] && ARGS+=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)")
[ -d "$BASE/src/main/assets" ] && ARGS+=(-A "$BASE/src/main/assets")
aapt "${ARGS[@]}"

# Robolectric reads this (the file the Android Gradle plugin writes for includeAndroidResources).
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
P

# 4. The sources that compile.
APP="$TARGET/generated-sources/app"
rm -rf "$APP"; mkdir -p "$APP"
# the app's classes of an earlier build go too: a file now left out must not be found there
rm -rf "$CLASSES/com/solbenor" "$CLASSES/androidx/databinding/DataBinderMapperImpl.class" "$CLASSES/androidx/databinding/DataBindingComponent.class"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(grep -v '^#' "$BASE/build/excluded-sources.txt" | sed '/^$/d') \
  | (cd "$BASE/src/main/java" && xargs -r cp --parents -t "$APP")
