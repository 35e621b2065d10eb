#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) with the project basedir as cwd.
# Input : target/aar/main/*.aar  (compile/provided scope AARs, copied by maven-dependency-plugin)
#         target/aar/all/*.aar   (all scopes, incl. test-only AARs such as androidx.test:monitor)
# Output: target/classes/**            <- classes.jar (+ libs/*.jar) of every main AAR
#         target/test-classes/**       <- classes.jar of test-only AARs
#         target/src/**                <- src/main/java minus the files named in build-excludes.txt (or $BUILD_EXCLUDES)
#         src/main/res/values/{public,ids,pin_dummies}.xml <- gen-public.sh (pins from the R$*.java files)
#         target/generated-sources/aapt/**/R.java (app package + every AAR package)
#         target/resources.ap_ (aapt resource apk), target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
T=target; FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf $T/aar/x $T/generated-sources/aapt $T/generated-sources/synthetic && mkdir -p $T/aar/x $T/generated-sources/aapt $T/generated-sources/synthetic $T/classes $T/test-classes/com/android/tools
RES_ARGS=(); AAR_RES=(); PKGS=()
unpack() { # $1 = aar, $2 = class output dir
  local n; n=$(basename "$1" .aar); local d=$T/aar/x/$n
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  true
}
# vlayout and SmartRefreshLayout are built on the old support library: rewrite them to androidx in place (a no-op once done)
for a in $T/aar/main/com.alibaba.android.vlayout-*.aar $T/aar/main/io.github.scwang90.refresh-*.aar; do
  [ -f "$a" ] && java -cp "$T/jetifier/*" Jetify.java "$a" $T/aar/x/jetified.aar && mv $T/aar/x/jetified.aar "$a"
done
for a in $T/aar/main/*.aar; do
  unpack "$a" $T/classes
  d=$T/aar/x/$(basename "$a" .aar)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$d/res" ]; then
    # aapt 10 (AAPT1) does not understand some AAPT2-era syntax found in AAR res/: rewrite it.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$d/res"); AAR_RES+=("$d/res")
  fi
done
for a in $T/aar/all/*.aar; do
  [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" $T/test-classes
done
# the compiled sources: src/main/java minus build-excludes.txt (kotlin-maven-plugin has no excludes)
rm -rf $T/src && mkdir -p $T/src
(cd src/main/java && find . -type f | sed 's#^\./#src/main/java/#' | sort) | comm -23 - <(grep -v "^#" "${BUILD_EXCLUDES:-build-excludes.txt}" | sort) |
  while read -r f; do mkdir -p "$T/src/$(dirname "${f#src/main/java/}")"; cp "$f" "$T/src/${f#src/main/java/}"; done
python3 gen-synthetic.py src/main/res/layout $T/generated-sources/synthetic $APP_PKG
bash gen-public.sh src/main/java/com/jalrevio/wuyoda src/main/res "${AAR_RES[@]}"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
PKGS+=(com.moor.imkf com.m7.imkfsdk com.bigkoo.pickerview) # R classes of the stand-ins in stubs/ (the code imports them)
PKGS+=(tw.com.lanrifen.paymentgatewaykit) # the payment SDK's R (its resources live in src/main/res)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" --extra-packages "$EXTRA" -J $T/generated-sources/aapt -F $T/resources.ap_
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$APP_PKG
P
echo "build-res.sh: ${#PKGS[@]} AAR packages, R.java files: $(find $T/generated-sources/aapt -name R.java | wc -l)"
