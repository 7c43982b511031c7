#!/usr/bin/env bash
# Starts the local backend and loads the sample data once; safe to run again (skips what is up).
#  - installs what is missing: apt packages postgresql (and nodejs/npm), node modules (npm ci)
#  - PostgreSQL cluster in <repo>/.backend/pg, 127.0.0.1:5433 (TCP only, trust auth), database guidehdfree2021
#  - node backend/server.js on 127.0.0.1:1337: Parse at /parse, settings stand-in at /api/settings
#  - backend/load-data.js loads backend/data/sample.json through the REST API (skipped when loaded)
# Logs: .backend/start.log, .backend/server.log, .backend/pg/postgres.log
set -euo pipefail
BACKEND="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
ROOT="$(dirname "$BACKEND")"
DATA="${DATA_DIR:-$ROOT/.backend}"
LOG="$DATA/start.log"
mkdir -p "$DATA"
fail() { echo "start.sh: $*" >&2; exit 1; }

missing=()
command -v node >/dev/null && command -v npm >/dev/null || missing+=(nodejs npm)
ls /usr/lib/postgresql/*/bin/initdb >/dev/null 2>&1 || missing+=(postgresql)
if ((${#missing[@]})); then
  echo "installing ${missing[*]} (apt)"
  export DEBIAN_FRONTEND=noninteractive
  { apt-get install -y -q "${missing[@]}" || { apt-get update -q && apt-get install -y -q "${missing[@]}"; }; } \
    >>"$LOG" 2>&1 || fail "apt-get install ${missing[*]} failed, see $LOG"
fi
PGBIN=/usr/lib/postgresql/15/bin
[ -x "$PGBIN/initdb" ] || PGBIN="$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)"

cfg() { node -p "require(process.argv[1]).$1" "$BACKEND/config.json"; }
PORT="${PORT:-$(cfg port)}"
PG_PORT="${PG_PORT:-$(cfg pgPort)}"
DB="$(cfg database)"

if [ ! -f "$BACKEND/node_modules/.package-lock.json" ] ||
   [ "$BACKEND/package-lock.json" -nt "$BACKEND/node_modules/.package-lock.json" ]; then
  echo "installing node modules (npm ci)"
  (cd "$BACKEND" && npm ci --no-audit --no-fund) >>"$LOG" 2>&1 || fail "npm ci failed, see $LOG"
fi

# PostgreSQL runs as user postgres (when we are root), so its folder must be reachable for it.
PGD="$DATA/pg"
as_pg() { if [ "$(id -u)" = 0 ]; then (cd / && runuser -u postgres -- "$@"); else "$@"; fi; }
mkdir -p "$PGD"
if [ "$(id -u)" = 0 ]; then
  chown postgres: "$PGD" && chmod 700 "$PGD"
  if ! runuser -u postgres -- test -w "$PGD"; then
    PGD=/var/lib/postgresql/guidehdfree2021-pg
    echo "note: $DATA is not reachable for user postgres; cluster in $PGD"
    mkdir -p "$PGD" && chown postgres: "$PGD" && chmod 700 "$PGD"
  fi
fi
if [ ! -f "$PGD/PG_VERSION" ]; then
  as_pg "$PGBIN/initdb" -D "$PGD" -U postgres -A trust -E UTF8 --locale=C >>"$LOG" 2>&1 || fail "initdb failed, see $LOG"
  printf "listen_addresses = '127.0.0.1'\nunix_socket_directories = ''\n" >>"$PGD/postgresql.conf"
fi

wait_for() { # name, command...: up to 60 s
  local name=$1; shift
  for _ in $(seq 60); do "$@" >/dev/null 2>&1 && return 0; sleep 1; done
  fail "$name did not answer within 60 s, see the logs in $DATA"
}
pg_up() { "$PGBIN/pg_isready" -q -h 127.0.0.1 -p "$PG_PORT"; }
if ! pg_up; then
  as_pg "$PGBIN/pg_ctl" -D "$PGD" -l "$PGD/postgres.log" -o "-p $PG_PORT" -W start >>"$LOG" 2>&1 || true
  wait_for "PostgreSQL on 127.0.0.1:$PG_PORT" pg_up
fi
"$PGBIN/psql" -h 127.0.0.1 -p "$PG_PORT" -U postgres -lqtA | cut -d'|' -f1 | grep -qx "$DB" ||
  "$PGBIN/createdb" -h 127.0.0.1 -p "$PG_PORT" -U postgres "$DB" || fail "createdb $DB failed"

server_up() { node -e 'fetch(process.argv[1]).then(r => process.exit(r.ok ? 0 : 1), () => process.exit(1))' \
  "http://127.0.0.1:$PORT/parse/health"; }
if ! server_up; then
  PORT="$PORT" PG_PORT="$PG_PORT" DATA_DIR="$DATA" PARSE_SERVER_LOGS_FOLDER="$DATA/logs" nohup node "$BACKEND/server.js" >>"$DATA/server.log" 2>&1 </dev/null &
  wait_for "parse-server on 127.0.0.1:$PORT" server_up
fi

PORT="$PORT" node "$BACKEND/load-data.js" || fail "loading the sample data failed"
echo "backend up: http://localhost:$PORT/parse (app id $(cfg appId)), settings at http://localhost:$PORT/api/settings"
