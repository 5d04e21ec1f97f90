// Drives the preview page from a browser through the mock device test server: polls the
// rendered content, and posts clicks and video playback events back.
(function () {
  var revision = null;

  function post(path, body) {
    return fetch(path, {
      method: 'POST',
      headers: { 'Content-Type': 'application/json' },
      body: JSON.stringify(body)
    });
  }

  window.DatPreview.setTransport(function (message) {
    var prefix = '__dat_preview_video:';
    if (message.indexOf(prefix) === 0) {
      post('display/video', { event: message.substring(prefix.length) });
    } else {
      post('display/click', { identifier: message });
    }
  });

  fetch('display/config').then(function (r) { return r.json(); }).then(function (config) {
    document.title = config.appName + ' display preview';
  });

  function poll() {
    post('display/content', revision === null ? {} : { afterRevision: revision })
      .then(function (response) {
        if (response.status === 200) {
          return response.json().then(function (state) {
            revision = state.revision;
            window.DatPreview.show(state.payload);
          });
        }
        if (response.status === 404) window.DatPreview.show(null);
      })
      .catch(function () {})
      .then(function () { setTimeout(poll, 500); });
  }
  poll();
})();
