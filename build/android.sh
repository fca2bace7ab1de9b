#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by maven-antrun-plugin (see pom.xml).
#
#   android.sh unpack AAR_FILES_DIR OUT_DIR
#       Extracts every AAR_FILES_DIR/*.aar into OUT_DIR/<name>/ (classes.jar, res/, assets/,
#       AndroidManifest.xml, libs/ ...). Uses the JDK's jar tool ($JAR).
#
#   android.sh aapt
#       Compiles the app's res/ merged with every unpacked AAR's res/ into one resources APK
#       (read by Robolectric through com/android/tools/test_config.properties) and writes
#       R.java for the app package and for every library package (--extra-packages).
#       Needs: AAPT FRAMEWORK_RES MANIFEST APP_RES APP_ASSETS AAR_DIR R_DIR OUT_APK
set -euo pipefail
export LC_ALL=C   # same glob/sort order (so the same -S order) on every machine

manifest_package() {
  # package="..." of an AndroidManifest.xml
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}

unpack() {
  local from=$1 to=$2 jar=${JAR:-jar} aar name
  rm -rf "$to"
  mkdir -p "$to"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    aar=$(cd "$(dirname "$aar")" && pwd)/$(basename "$aar")
    name=$(basename "$aar" .aar)
    mkdir -p "$to/$name"
    (cd "$to/$name" && "$jar" xf "$aar")
  done
}

run_aapt() {
  : "${AAPT:=aapt}"
  : "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
  if ! command -v "$AAPT" >/dev/null 2>&1; then
    echo "aapt not found: run 'apt-get install -y aapt android-framework-res'" >&2
    exit 1
  fi
  if [ ! -f "$FRAMEWORK_RES" ]; then
    echo "$FRAMEWORK_RES not found: run 'apt-get install -y android-framework-res'" >&2
    exit 1
  fi

  local app_pkg lib pkg
  app_pkg=$(manifest_package "$MANIFEST")

  local args=(package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$R_DIR" -F "$OUT_APK")
  args+=(-S "$APP_RES")                        # the app's own resources first: they win
  [ -d "$APP_ASSETS" ] && args+=(-A "$APP_ASSETS")

  local extra=()
  for lib in "$AAR_DIR"/*/; do
    lib=${lib%/}
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
      args+=(-S "$lib/res")
    fi
    if [ -d "$lib/assets" ]; then
      args+=(-A "$lib/assets")                 # library assets (e.g. the date picker's font)
    fi
    if [ -f "$lib/AndroidManifest.xml" ]; then
      pkg=$(manifest_package "$lib/AndroidManifest.xml")
      if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then
        extra+=("$pkg")
      fi
    fi
  done
  if [ ${#extra[@]} -gt 0 ]; then
    args+=(--extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)")
  fi

  rm -rf "$R_DIR"
  mkdir -p "$R_DIR" "$(dirname "$OUT_APK")"
  echo "$AAPT ${args[*]}"
  "$AAPT" "${args[@]}"
}

case "${1:-}" in
  unpack) unpack "$2" "$3" ;;
  aapt) run_aapt ;;
  *) echo "usage: $0 unpack AAR_FILES_DIR OUT_DIR | aapt" >&2; exit 2 ;;
esac
