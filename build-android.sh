#!/bin/bash
# Android steps Maven has no plugin for here, run by maven-antrun-plugin.
#   main AAR_DIR TARGET FRAMEWORK_RES: unpack the AARs, put their classes.jar into target/classes,
#     and let aapt make R (app, libraries, com.Mata.playervxm) and the resource apk Robolectric reads.
#   test AAR_DIR: unpack the test-scope AARs' classes into AAR_DIR/test/classes, for surefire.
set -e
mode=$1 aars=$2/$1 target=$3
if [ "$mode" = test ]; then
  for aar in "$aars"/*/*.aar; do
    unzip -qo "$aar" classes.jar -d "${aar%.aar}"
    unzip -qo "${aar%.aar}/classes.jar" -d "$aars/classes" -x 'META-INF/*'
  done
  exit 0
fi
res=() packages=com.Mata.playervxm
for aar in "$aars"/*/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res -S stubs/res "${res[@]}" -A src/main/assets -I "$4" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
