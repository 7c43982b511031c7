// Local Parse backend: parse-server on PostgreSQL at /parse, the settings stand-in at /api/.
// Started by start.sh; data folder (files, logs) is DATA_DIR, default <repo>/.backend.
const path = require('path');
const fs = require('fs');
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const cfg = require('./config.json');

const port = Number(process.env.PORT || cfg.port);
const pgPort = Number(process.env.PG_PORT || cfg.pgPort);
const dataDir = process.env.DATA_DIR || path.join(__dirname, '..', '.backend');
fs.mkdirSync(dataDir, { recursive: true });
process.chdir(dataDir); // the files adapter writes to ./files relative to the working folder

async function main() {
  const serverURL = `http://localhost:${port}/parse`;
  const parse = new ParseServer({
    databaseURI: `postgres://postgres@127.0.0.1:${pgPort}/${cfg.database}`,
    appId: cfg.appId,
    clientKey: cfg.clientKey,
    masterKey: cfg.masterKey,
    serverURL,
    publicServerURL: serverURL,
    filesAdapter: new FSFilesAdapter(),
    logsFolder: path.join(dataDir, 'logs'),
  });
  await parse.start();
  const app = express();
  app.use('/parse', parse.app);
  app.use('/api', require('../stubs/settings-server')(express));
  app.listen(port, '127.0.0.1', () => console.log(`backend listening on http://127.0.0.1:${port}`));
}

main().catch(err => { console.error(err); process.exit(1); });
