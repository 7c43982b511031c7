// Stand-in for the app maker's settings server (the service behind the app's ApiRest Retrofit interface).
// It answers POST settings (form field package_name) with that package's entry from settings.json:
// {"FORCEFULLY_UPDATE": <int>, "FORCEFULLY_UPDATE_PKG": "<string>", "COUNTER": "<string>"}.
// An unknown or missing package gets 404. Mounted by backend/server.js at /api/ (express passed in).
const fs = require('fs');
const path = require('path');

module.exports = function settingsRouter(express) {
  const router = express.Router();
  router.post('/settings', express.urlencoded({ extended: false }), (req, res) => {
    const all = JSON.parse(fs.readFileSync(path.join(__dirname, 'settings.json'), 'utf8'));
    const name = req.body && req.body.package_name;
    const entry = name && Object.prototype.hasOwnProperty.call(all, name) ? all[name] : null;
    if (!entry) return res.status(404).json({ error: 'unknown package_name' });
    res.json(entry);
  });
  return router;
};
