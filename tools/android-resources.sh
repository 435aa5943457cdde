#!/usr/bin/env bash
# Android build step for Maven: unpacks the AARs that maven-dependency-plugin copied, then runs
# Debian's aapt over the app's and the libraries' resources. It writes R.java for the app and every
# library package, the resource apk, and the config Robolectric reads from the test class path.
set -euo pipefail

TARGET="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
UNPACKED="$TARGET/aar-unpacked"
STAGED="$TARGET/res-staged"
GEN="$TARGET/generated-sources/r"

mkdir -p "$UNPACKED" "$TARGET/classes" "$TARGET/test-classes" "$GEN"

unpack() { # aar, folder of its classes
    local aar="$1" name
    name="$(basename "$aar" .aar)"
    if [ ! -d "$UNPACKED/$name" ]; then
        mkdir -p "$UNPACKED/$name"
        unzip -q -o "$aar" -d "$UNPACKED/$name"
        # aapt1 reads neither the <id name=".."/> shorthand nor format= on a redeclared android: attr.
        if [ -d "$UNPACKED/$name/res/values" ]; then
            sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
                       s#(<attr name="android:[^"]+")[[:space:]]+format="[^"]+"#\1#g;
                       s#<attr format="[^"]+"[[:space:]]+name="android:#<attr name="android:#g' \
                "$UNPACKED/$name"/res/values/*.xml
        fi
    fi
    for jar in "$UNPACKED/$name/classes.jar" "$UNPACKED/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}

for aar in "$TARGET"/aars/main/*.aar; do
    unpack "$aar" "$TARGET/classes"
done
for aar in "$TARGET"/aars/test/*.aar; do
    [ -f "$TARGET/aars/main/$(basename "$aar")" ] || unpack "$aar" "$TARGET/test-classes"
done

# aapt1 has no navigation resource type: the graphs go to xml/, and R.navigation is added below.
rm -rf "$STAGED"
cp -r "$BASE/src/main/res" "$STAGED"
if [ -d "$STAGED/navigation" ]; then
    mkdir -p "$STAGED/xml"
    mv "$STAGED"/navigation/*.xml "$STAGED/xml/"
    rmdir "$STAGED/navigation"
fi
grep -rl '@navigation/' "$STAGED" | xargs -r sed -i 's#@navigation/#@xml/#g' || true

# Forward @id references need every @+id name declared up front.
RES_DIRS=("$STAGED")
PACKAGES=()
for aar in "$TARGET"/aars/main/*.aar; do
    dir="$UNPACKED/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && RES_DIRS+=("$dir/res")
    pkg="$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
done
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    cat <(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_DIRS[@]}" --include='*.xml' | cut -d/ -f2) | sort -u |
        comm -23 - <(grep -rhoE '<item[^>]*type="id"[^>]*name="[^"]+"|<item[^>]*name="[^"]+"[^>]*type="id"' "${RES_DIRS[@]}" |
            grep -oE 'name="[^"]+"' | cut -d'"' -f2 | sort -u) |
        sed -E 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$STAGED/values/zz_generated_ids.xml"

SRES=()
for d in "${RES_DIRS[@]}"; do SRES+=(-S "$d"); done
EXTRA="$(IFS=:; echo "${PACKAGES[*]}")"

rm -rf "$GEN"
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${SRES[@]}" \
    -J "$GEN" --extra-packages "$EXTRA" -F "$TARGET/resources.ap_"

# R.navigation.<graph> carries the id of R.xml.<graph>.
APP_R="$GEN/com/jalroza/tandhbuyer/R.java"
NAV="$(sed -n '/public static final class xml {/,/}/p' "$APP_R" | grep -oE 'int nav_[A-Za-z0-9_]+=0x[0-9a-f]+;' || true)"
if [ -n "$NAV" ]; then
    python3 - "$APP_R" "$NAV" <<'EOF'
import sys
path, fields = sys.argv[1], sys.argv[2].splitlines()
src = open(path).read()
block = "    public static final class navigation {\n" + \
    "".join("        public static final %s\n" % f for f in fields) + "    }\n"
i = src.rstrip().rfind("}")
open(path, "w").write(src[:i] + block + src[i:])
EOF
fi

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.jalroza.tandhbuyer
EOF
