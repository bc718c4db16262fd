#!/usr/bin/env bash
# Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath)
#  2. puts the AARs' classes (classes.jar, libs/*.jar) into target/classes
#     (main AARs) and target/test-classes (test-only AARs): both directories are
#     on Maven's class paths, so kotlinc, javac and surefire see them
#  3. runs aapt on the app's res/ plus every AAR's res/: writes the resources APK
#     that Robolectric loads, and R.java for the app package and every library package
#
# usage: android-resources.sh <project.basedir> <project.build.directory> <framework-res.apk>
# Needs Debian's packages aapt, android-framework-res and unzip (build/install-system-packages.sh).
set -euo pipefail

BASEDIR=$1
BUILD=$2
FRAMEWORK=$3

MAIN_LIST=$BUILD/aars/main.txt   # AAR files of scopes compile+runtime, Maven's order
TEST_LIST=$BUILD/aars/test.txt   # AAR files of all scopes (test adds Robolectric's)
UNPACKED=$BUILD/aars/unpacked
OUT=$BUILD/android
GEN=$BUILD/generated-sources/r
LIBRES=$OUT/lib-res

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "$tool not found: run build/install-system-packages.sh" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: run build/install-system-packages.sh" >&2; exit 1; }

rm -rf "$UNPACKED" "$OUT" "$GEN"
mkdir -p "$UNPACKED" "$GEN" "$LIBRES" "$BUILD/classes" "$BUILD/test-classes"

# dependency:build-classpath writes the paths joined by ':'
# (the file has no final newline: add one, or read would drop the last path)
read_list() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

# unzip; exit code 11 (a named entry is absent, e.g. no res/ in this AAR) is fine
unz() { unzip -qq -o "$@" 2>/dev/null || [ $? -eq 11 ]; }

unpack_classes() {  # <unpacked aar dir> <dest classes dir>
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    # (some AARs, e.g. resource-only ones, carry an empty classes.jar)
    if [ -f "$jar" ] && unzip -Z1 "$jar" >/dev/null 2>&1; then
      unz "$jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' -d "$2"
    fi
  done
}

# the app's res/ is staged too (same fix-ups as the libraries' below)
APPRES=$OUT/app-res
cp -r "$BASEDIR/src/main/res" "$APPRES"
res_args=(-S "$APPRES")
packages=()                  # library packages (from each AAR's manifest)
declare -A symbols           # package -> the R.txt files of the AARs with that package
n=0                          # AARs with res/
i=0                          # AARs
# Maven's order puts a library before the libraries it depends on; aapt gives the
# first -S directory precedence, as Gradle lets a library override its dependencies.
while IFS= read -r aar; do
  i=$((i + 1))
  name=$(basename "$aar" .aar)          # e.g. appcompat-1.6.1
  dir=$UNPACKED/$(printf '%03d' "$i")-$name
  unz "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir"
  [ -f "$dir/AndroidManifest.xml" ] || { echo "no AndroidManifest.xml in $aar" >&2; exit 1; }
  unpack_classes "$dir" "$BUILD/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ -f "$dir/R.txt" ]; then
    packages+=("$pkg")
    symbols[$pkg]="${symbols[$pkg]:-} $dir/R.txt"
  fi
  if [ -d "$dir/res" ]; then
    n=$((n + 1))
    dest=$LIBRES/$(printf '%03d' "$n")-$name
    cp -r "$dir/res" "$dest"
    res_args+=(-S "$dest")
  fi
done < <(read_list "$MAIN_LIST")

# AARs only on the test class path (androidx.test:monitor from Robolectric, ...)
while IFS= read -r aar; do
  grep -qxF "$aar" <(read_list "$MAIN_LIST") && continue
  i=$((i + 1))
  dir=$UNPACKED/$(printf '%03d' "$i")-test-$(basename "$aar" .aar)
  unz "$aar" 'classes.jar' 'libs/*' -d "$dir"
  unpack_classes "$dir" "$BUILD/test-classes"
done < <(read_list "$TEST_LIST")

# ---- make resources written for aapt2 acceptable to aapt v1 ----
# (applied to the staged copies of the AARs' res/ and of the app's res/)
# a) aapt2-only syntax: <id name="x"/> is <item type="id" name="x"/> for aapt v1;
#    <macro> (Material 1.7+) is expanded at compile time: put each macro's value
#    in place of its @macro/ references, then drop the macro definitions;
#    a <dimen> may hold a fraction (30%) for aapt2, for aapt v1 it is an
#    <item type="dimen" format="fraction">.
# b) aapt links against Debian's API-29 framework-res.apk, which lacks newer
#    framework attributes. A declare-styleable entry <attr name="android:lStar"/>
#    becomes a local attr "android_lStar": R.styleable keeps the field name that
#    the library's compiled code uses (ColorStateListItem_android_lStar); style
#    items that set android:lStar are dropped. Folders qualified for API levels
#    above 29 cannot link against API 29 at all: they are dropped too.
# c) aapt2 accepts @id/x before the @+id/x that defines it (later in the file or
#    in another file); aapt v1 does not: in layouts, menus, xml, ... write @+id/x.
# d) a declare-styleable may name a framework attribute but not redefine its
#    format (constraintlayout does): aapt v1 rejects that, so drop the format.
missing_attrs='lStar'                    # framework attrs newer than API 29, '|'-separated
missing_attr_formats='lStar:float'       # name:format of each, for the local stand-ins
newer_than_29='.*-v(3[0-9]|[4-9][0-9])$'
find "$APPRES" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex "$newer_than_29" \
  -printf 'android-resources: not compiled (API > 29): src/main/res/%f\n' -exec rm -rf {} +
find "$LIBRES" -mindepth 2 -maxdepth 2 -type d -regextype posix-extended -regex "$newer_than_29" -exec rm -rf {} +
macros=$OUT/macros.sed
grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$LIBRES" "$APPRES" --include='*.xml' |
  sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s,@macro/\1([^A-Za-z0-9_.]|$),\2\\1,g#' > "$macros" || true
find "$LIBRES" "$APPRES" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e '/<macro name=/d' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e "s#<attr name=\"android:($missing_attrs)\" */>#<attr name=\"android_\\1\"/>#g" \
  -e "/<item name=\"android:($missing_attrs)\">/d"
mkdir -p "$APPRES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for nf in $missing_attr_formats; do echo "  <attr name=\"android_${nf%%:*}\" format=\"${nf#*:}\"/>"; done
  echo '</resources>'
} > "$APPRES/values/zz_missing_framework_attrs.xml"
find "$LIBRES" "$APPRES" -name '*.xml' ! -path '*/values*' -print0 |
  xargs -0 -r sed -i -E 's#="@id/#="@+id/#g'
if [ -s "$macros" ]; then
  grep -rlF '@macro/' "$LIBRES" "$APPRES" | xargs -r sed -i -E -f "$macros"
  if grep -rlF '@macro/' "$LIBRES" "$APPRES"; then echo "unexpanded @macro/ references left" >&2; exit 1; fi
fi

assets_args=()
[ -d "$BASEDIR/src/main/assets" ] && assets_args=(-A "$BASEDIR/src/main/assets")

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -n 1)

# One aapt run: resources APK + the app's R.java + R.txt (every symbol, final ids).
aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  "${assets_args[@]}" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# Each library's R class holds the symbols of its own R.txt, with the app's ids
# (as the Android Gradle plugin does; aapt's --extra-packages would put every
# symbol of the app into every library's R, 3 MB of Java source each).
nlib=0
for pkg in $(printf '%s\n' "${!symbols[@]}" | sort); do
  [ "$pkg" = "$app_pkg" ] && continue
  dest=$GEN/${pkg//.//}
  mkdir -p "$dest"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -f "$BASEDIR/build/r-class.awk" "$OUT/R.txt" ${symbols[$pkg]} > "$dest/R.java"
  nlib=$((nlib + 1))
done

echo "android-resources: ${#packages[@]} AARs with R.txt, $n with res/; R.java for $app_pkg and $nlib library packages; $OUT/resources.ap_"
