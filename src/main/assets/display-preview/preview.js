// Renders the display payload that the SDK's web preview profile sends: base64 of the UTF-8 JSON
// {"version":1,"root":node}. Clicks and video playback go back through a transport; inside the
// app's WebView that is the MockDisplayBridge, and host.js swaps in the test server.
(function () {
  var ALIGN = { start: 'flex-start', center: 'center', end: 'flex-end', stretch: 'stretch' };
  var RADIUS = { small: '16px', medium: '32px' };
  var display = document.getElementById('display');
  var transport = null;

  function send(message) { if (transport) transport(message); }

  function element(tag, className) {
    var el = document.createElement(tag);
    if (className) el.className = className;
    return el;
  }

  function clickable(el, node) {
    if (!node.identifier) return el;
    el.setAttribute('aria-id', node.identifier);
    el.tabIndex = 0;
    el.addEventListener('click', function (e) { e.stopPropagation(); send(node.identifier); });
    return el;
  }

  function video(node) {
    var el = element('video', 'video');
    el.src = node.uri;
    el.autoplay = true;
    el.controls = !!node.showControls;
    el.addEventListener('playing', function () { send('__dat_preview_video:started'); });
    el.addEventListener('ended', function () { send('__dat_preview_video:ended'); });
    el.addEventListener('pause', function () { if (!el.ended) send('__dat_preview_video:stopped'); });
    return el;
  }

  function render(node) {
    var el;
    switch (node.type) {
      case 'text':
        el = element('div', 'text-' + node.style + ' color-' + node.color);
        el.textContent = node.content;
        break;
      case 'flexBox':
        el = element('div', 'flex');
        el.style.flexDirection = String(node.direction).replace('_', '-');
        el.style.gap = (node.gap || 0) + 'px';
        el.style.justifyContent = ALIGN[node.alignment] || 'flex-start';
        el.style.alignItems = ALIGN[node.crossAlignment] || 'stretch';
        el.style.flexWrap = node.wrap ? 'wrap' : 'nowrap';
        var p = node.padding || {};
        el.style.padding = (p.top || 0) + 'px ' + (p.end || 0) + 'px ' + (p.bottom || 0) + 'px ' + (p.start || 0) + 'px';
        (node.children || []).forEach(function (child) { el.appendChild(render(child)); });
        break;
      case 'image':
        el = element('img', 'image-' + node.size);
        el.src = node.uri;
        el.alt = '';
        if (node.cornerRadius) el.style.borderRadius = RADIUS[node.cornerRadius];
        if (node.aspectRatio) el.style.aspectRatio = String(node.aspectRatio);
        break;
      case 'icon':
        el = element('span', 'icon icon-' + node.style);
        el.textContent = node.name;
        break;
      case 'video':
        el = video(node);
        break;
      case 'button':
        el = element('button', 'button button-' + node.style);
        el.textContent = (node.iconName ? '[' + node.iconName + '] ' : '') + node.title;
        break;
      case 'buttonGroup':
        el = element('div', 'button-group');
        el.style.justifyContent = ALIGN[node.alignment] || 'flex-start';
        (node.children || []).forEach(function (child) { el.appendChild(render(child)); });
        break;
      case 'card':
        el = element('div', 'card');
        el.appendChild(render(node.content));
        break;
      default:
        el = element('div', 'empty');
        el.textContent = 'Unsupported: ' + node.type;
    }
    if (node.flexGrow) el.style.flexGrow = node.flexGrow;
    if (node.flexBasisZero) el.style.flexBasis = '0';
    if (node.flexShrink) el.style.flexShrink = node.flexShrink;
    if (node.alignSelf) el.style.alignSelf = ALIGN[node.alignSelf];
    if (node.initialFocus) el.dataset.initialFocus = 'true';
    return clickable(el, node);
  }

  function show(payload) {
    display.textContent = '';
    if (!payload) {
      display.appendChild(element('div', 'empty')).textContent = 'No content';
      return;
    }
    var bytes = Uint8Array.from(atob(payload), function (c) { return c.charCodeAt(0); });
    var template = JSON.parse(new TextDecoder('utf-8').decode(bytes));
    display.appendChild(render(template.root));
    var focus = display.querySelector('[data-initial-focus]');
    if (focus) focus.focus();
  }

  window.DatPreview = {
    show: show,
    setTransport: function (fn) { transport = fn; }
  };

  // Inside the app's WebView: the first message is the handshake, then each frame arrives.
  if (window.MockDisplayBridge) {
    var bridge = window.MockDisplayBridge;
    transport = function (message) { bridge.postMessage(message); };
    bridge.onmessage = function (event) { show(event.data); };
    bridge.postMessage('ready');
  }
})();
