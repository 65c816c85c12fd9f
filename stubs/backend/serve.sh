#!/bin/bash
# Backend replacement: makes the sample content into target/backend (if missing) and serves it on
# http://127.0.0.1:8765 with python3's http.server, in the foreground. Usage: bash stubs/backend/serve.sh
cd "$(dirname "$0")/../.." || exit 1
[ -f target/backend/settings.json ] || python3 stubs/backend/make_content.py target/backend || exit 1
exec python3 -m http.server 8765 --bind 127.0.0.1 --directory target/backend
