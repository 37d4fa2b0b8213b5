#!/usr/bin/env bash
# One command for a fresh machine and a clean checkout: tools/build.sh  (extra args go to mvn)
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq   # a fresh machine's package lists are empty or stale
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends \
    aapt android-framework-res unzip >/dev/null
fi
exec mvn -B -ntp test "$@"
