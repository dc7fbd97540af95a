#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, compiles the resources with Debian's aapt into R classes and
# target/resources.ap_, and tells Robolectric where they are.
set -euo pipefail
framework=$1
t=target
mkdir -p $t/classes $t/test-classes $t/aar-x $t/aar-test-x $t/generated-sources/r

unpack() { # $1 copied-aar folder, $2 unpack folder, $3 classes folder
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | sort | while read -r aar; do
    local d="$2/$(basename "$aar" .aar)"
    [ "$2" != $t/aar-x ] && [ -d "$t/aar-x/$(basename "$aar" .aar)" ] && continue # main's already
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$3"
        [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$3" 2>/dev/null || true; }
      done
      if [ -d "$d/res" ]; then # aapt v1 can't read these forms
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      fi
      touch "$d/.done"
    fi
  done
}
unpack $t/aar $t/aar-x $t/classes
unpack $t/aar-test $t/aar-test-x $t/test-classes

# The app's resources come first (they win over the libraries').
args=(-S src/main/res)
pkgs=()
for d in $t/aar-x/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ] && [ -d "$d/res" -o -f "$d/R.txt" ]; then
    p=$(perl -0777 -ne 's/<!--.*?-->//gs; print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != com.duiyou.kailingte ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" "${args[@]}" "${assets[@]}" -J $t/generated-sources/r \
  --custom-package com.duiyou.kailingte --extra-packages "$extra" -F $t/resources.ap_

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.duiyou.kailingte
PROPS
