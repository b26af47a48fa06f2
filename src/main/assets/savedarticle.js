// Shows a saved article: its details, then its stored readable text ("&plenaryContentDetails=true&filePath=...").
fetch(location.pathname + '&plenaryDetails=true').then(function (r) { return r.text(); }).then(function (text) {
  var article = JSON.parse(text);
  if (!article) return;
  document.title = article.title || 'Plenary';
  document.getElementById('title').textContent = article.title || '';
  document.getElementById('byline').textContent = article.byline || '';
  document.getElementById('content').innerHTML = article.description || '';
  document.getElementById('link').href = article.link;
  if (article.readableDataFilePath) {
    fetch(location.pathname + '&plenaryContentDetails=true&filePath=' + article.readableDataFilePath)
      .then(function (r) { return r.text(); })
      .then(function (html) { document.getElementById('content').innerHTML = html; });
  }
});
