#!/usr/bin/env bash
# Android resources without Gradle: puts each AAR's classes on the class path,
# compiles the manifest and res/ (with the libraries' res) with Debian's aapt,
# and writes every library's R class from its R.txt with the app's final ids.
set -euo pipefail
aars=$1; gen=$2; target=$3
base=$(cd "$(dirname "$0")/.." && pwd)
classes=$target/classes; work=$target/aapt
rm -rf "$gen" "$work"; mkdir -p "$gen" "$work/res" "$classes/com/android/tools" "$target/tmp"
resargs=(-S "$base/src/main/res")
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$aars/$name
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" || true
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" || true; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$work/res/$name"
    # aapt 10 rejects <id name="x"/> and format= on android: attrs in values files,
    # and wants @+id/ for forward references in layouts
    find "$work/res/$name" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
    find "$work/res/$name" -path '*layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resargs+=(-S "$work/res/$name")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages com.midatec.videoplayer \
  --output-text-symbols "$work" -F "$target/resources.ap_"
# one R class for each library package, holding that library's symbols
declare -A symbols
for dir in "$aars"/*/; do
  [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  symbols[$pkg]="${symbols[$pkg]:-} $dir/R.txt"
done
for pkg in "${!symbols[@]}"; do
  out=$gen/${pkg//.//}; mkdir -p "$out"
  cat ${symbols[$pkg]} | sort -u | awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; kind[k] = $1; next }
    { k = $2 " " $3; if (k in val && !(k in seen)) { seen[k] = 1; line[$2] = line[$2] "    public static " kind[k] " " $3 " = " val[k] ";\n" } }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in line) print "  public static final class " t " {\n" line[t] "  }"
      print "}"
    }' "$work/R.txt" - > "$out/R.java"
done
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.midatec.videoedit
PROPS
