// Shows the article of this page: the server answers its details at the same path with "&plenaryDetails=true".
fetch(location.pathname + '&plenaryDetails=true').then(function (r) { return r.text(); }).then(function (text) {
  var article = JSON.parse(text);
  if (!article) return;
  document.title = article.title || 'Plenary';
  document.getElementById('title').textContent = article.title || '';
  document.getElementById('byline').textContent = [article.feedName, article.author].filter(Boolean).join(' · ');
  document.getElementById('content').innerHTML = article.content || article.description || '';
  document.getElementById('link').href = article.link;
});
