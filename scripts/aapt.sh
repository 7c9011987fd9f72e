#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar (main) and target/aar-test (test only), puts their classes on the class paths and
# makes R for the app, com.cynemex.library and every AAR package from all their res folders.
set -e
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
for a in $t/aar/*.aar $t/aar-test/*.aar; do unzip -qo "$a" -d "${a%.aar}"; done
for j in $t/aar-test/*/classes.jar; do unzip -qo "$j" -d $t/test-classes -x 'META-INF/*'; done
res=
pkgs=com.cynemex.library
for d in $t/aar/*/; do
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'; fi
  if [ -d $d/res ]; then res="$res -S $d/res"; fi
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I "$1" -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages $pkgs
