// Loads data/sample.json into the local parse-server once, through its REST API with the master key.
// Each image in data/img is uploaded once as a Parse file; {"__type":"File","name":"x.png"} in a row
// is replaced by the uploaded file. Rows go in one at a time, in file order. IPLDate is loaded last,
// so a class IPLDate with rows means a complete load: then nothing is done.
const fs = require('fs');
const path = require('path');
const cfg = require('./config.json');

const base = `http://127.0.0.1:${process.env.PORT || cfg.port}/parse`;
const headers = { 'X-Parse-Application-Id': cfg.appId, 'X-Parse-Master-Key': cfg.masterKey };

async function call(method, url, body, type = 'application/json') {
  const res = await fetch(base + url, { method, headers: { ...headers, 'Content-Type': type }, body });
  const json = await res.json();
  if (!res.ok) throw new Error(`${method} ${url}: ${res.status} ${JSON.stringify(json)}`);
  return json;
}

async function main() {
  const done = await call('GET', '/classes/IPLDate?limit=1');
  if (done.results.length) return console.log('sample data already loaded');
  const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data', 'sample.json'), 'utf8'));
  const classes = Object.keys(data).filter(c => c !== 'IPLDate').concat('IPLDate');
  for (const c of classes) await call('DELETE', `/purge/${c}`).catch(() => {}); // leftovers of a broken load
  const files = {};
  for (const name of fs.readdirSync(path.join(__dirname, 'data', 'img')).sort()) {
    const png = fs.readFileSync(path.join(__dirname, 'data', 'img', name));
    files[name] = (await call('POST', `/files/${name}`, png, 'image/png')).name;
  }
  let rows = 0;
  for (const c of classes) {
    for (const row of data[c]) {
      for (const [k, v] of Object.entries(row)) {
        if (v && v.__type === 'File') {
          if (!files[v.name]) throw new Error(`${c}: no image ${v.name}`);
          row[k] = { __type: 'File', name: files[v.name] };
        }
      }
      await call('POST', `/classes/${c}`, JSON.stringify(row));
      rows++;
    }
  }
  console.log(`sample data loaded: ${rows} rows in ${classes.length} classes, ${Object.keys(files).length} files`);
}

main().catch(err => { console.error('load-data: ' + err.message); process.exit(1); });
