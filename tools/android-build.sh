#!/bin/bash
# Android part of the Maven build: unpacks the AARs that maven-dependency-plugin copied to
# target/aars (classes onto the class path, res/ to be linked), generates R for the app and for
# every library package with Debian's aapt, and packs resources, manifest and assets into
# target/resources.ap_, which Robolectric reads.
set -euo pipefail
target="$1"; framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; unpacked="$target/aars-unpacked"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$base/src/main/assets"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$aars"/*.aar "$target"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  name="$(basename "$aar" .aar)"
  dir="$unpacked/$name"
  out="$target/classes"
  case "$aar" in "$target"/test-aars/*) [ -e "$aars/$name.aar" ] && continue; out="$target/test-classes";; esac
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*' && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
    done
  fi
  [ "$out" = "$target/test-classes" ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && packages+=("$pkg")
done

# Assets: src/main/assets plus the sample database built from its SQL text (sqlite3 CLI).
assets="$target/assets"
rm -rf "$assets"; mkdir -p "$assets/databases"
cp -R "$base/src/main/assets/." "$assets/"
sqlite3 "$assets/databases/database.sqlite3" < "$base/src/main/sql/database.sql"

extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$assets" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
