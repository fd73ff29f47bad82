#!/usr/bin/env bash
# Android resource step for the Maven build (run by maven-antrun-plugin at generate-sources).
#
#   aapt.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK [RES_SKIP_REGEX]
#
# RES_SKIP_REGEX (optional, grep -E): AARs whose path matches it get their classes and an R class
# (built from the merged resources) but their res/ is not merged. Used for com.android.support
# 28.x AARs next to androidx ones: aapt v1 rejects both res sets together ("Attribute ... already
# defined with incompatible format").
#
# Inputs (written by maven-dependency-plugin:build-classpath at initialize):
#   BUILD_DIR/aar/main-aars.txt  ':'-separated paths of the compile/runtime AARs, in Maven's order
#   BUILD_DIR/aar/all-aars.txt   ':'-separated paths of all AARs incl. test scope; the ones not in
#                                main-aars.txt are test-only (androidx.test:monitor, ...)
# Outputs:
#   BUILD_DIR/aar/main/NNN-name/, BUILD_DIR/aar/test/NNN-name/   unpacked AARs
#   BUILD_DIR/classes/        classes.jar + libs/*.jar of every main AAR (so javac and surefire see them)
#   BUILD_DIR/test-classes/   classes.jar of every test-only AAR
#   BUILD_DIR/generated-sources/aapt/   R.java of the app and of every AAR package with resources
#   BUILD_DIR/resources.ap_   compiled resources + manifest + assets (what Robolectric loads)
set -euo pipefail

basedir=$1
build=$2
framework=$3
res_skip_re=${4:-}

manifest="$basedir/src/main/AndroidManifest.xml"
app_res="$basedir/src/main/res"
app_assets="$basedir/src/main/assets"
gen="$build/generated-sources/aapt"
classes="$build/classes"
test_classes="$build/test-classes"

command -v aapt >/dev/null || { echo "aapt.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "aapt.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }
[ -f "$framework" ] || { echo "aapt.sh: $framework not found (apt-get install android-framework-res)" >&2; exit 1; }

# package="..." of an AndroidManifest.xml
manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

# read_list LISTFILE: the ':'-separated paths of the file, one a line
read_list() { [ -s "$1" ] && { tr ':' '\n' < "$1"; echo; } | sed '/^[[:space:]]*$/d' || true; }

# unpack LISTFILE ROOT [SKIPFILE]: unzip every AAR of LISTFILE (less those in SKIPFILE) into
# ROOT/NNN-name (NNN keeps Maven's order)
unpack() {
  local list=$1 root=$2 skip=${3:-/dev/null} i=0 aar dir
  rm -rf "$root"
  mkdir -p "$root"
  read_list "$list" | while IFS= read -r aar; do
    if read_list "$skip" | grep -qxF "$aar"; then continue; fi
    i=$((i + 1))
    dir=$(printf '%s/%03d-%s' "$root" "$i" "$(basename "$aar" .aar)")
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    printf '%s\n' "$aar" > "$dir/.source"
  done
}

# jars_into ROOT DEST: extract classes.jar and libs/*.jar of every unpacked AAR under ROOT into DEST
jars_into() {
  local root=$1 dest=$2 jar
  mkdir -p "$dest"
  for jar in "$root"/*/classes.jar "$root"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

unpack "$build/aar/main-aars.txt" "$build/aar/main"
unpack "$build/aar/all-aars.txt" "$build/aar/test" "$build/aar/main-aars.txt"

app_pkg=$(manifest_package "$manifest")
res_args=(-S "$app_res")      # first -S wins: app first, then AARs in dependents-first order
asset_args=()
[ -d "$app_assets" ] && asset_args+=(-A "$app_assets")
extra=()
for dir in "$build"/aar/main/*/; do
  dir=${dir%/}
  skip_res=false
  if [ -n "$res_skip_re" ] && grep -Eq -- "$res_skip_re" "$dir/.source"; then skip_res=true; fi
  if ! $skip_res && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    asset_args+=(-A "$dir/assets")
  fi
  # an R class is needed for every library that has resources (non-empty R.txt)
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [[ " ${extra[*]-} " != *" $pkg "* ]]; then
      extra+=("$pkg")
    fi
  fi
done

extra+=("com.jalsarex.rootlibs")   # the in-house library's R, from the app's own res

rm -rf "$gen"
mkdir -p "$gen"
extra_joined=$(IFS=:; echo "${extra[*]-}")
cmd=(aapt package -f -m --auto-add-overlay
     -M "$manifest"
     -I "$framework"
     "${res_args[@]}"
     "${asset_args[@]}"
     -J "$gen"
     -F "$build/resources.ap_")
[ -n "$extra_joined" ] && cmd+=(--extra-packages "$extra_joined")
printf '%q ' "${cmd[@]}" > "$build/aar/aapt-command.txt"
echo "aapt.sh: $((${#res_args[@]} / 2)) res dirs, R for $app_pkg + ${#extra[@]} library packages (command: $build/aar/aapt-command.txt)"
"${cmd[@]}"

jars_into "$build/aar/main" "$classes"
jars_into "$build/aar/test" "$test_classes"
echo "aapt.sh: done: $build/resources.ap_ ($(stat -c %s "$build/resources.ap_") bytes), $(find "$gen" -name R.java | wc -l) R.java files"
