// Lists the categories (or tags of saved articles) and their articles, as the phone's server returns them.
var saved = false;

function get(path) {
  return fetch('/' + path).then(function (r) { return r.text(); }).then(function (t) { return JSON.parse(t); });
}

function item(text, onClick, href) {
  var li = document.createElement('li');
  var a = document.createElement('a');
  a.textContent = text;
  a.href = href || '#';
  if (onClick) a.onclick = function (e) { e.preventDefault(); onClick(); };
  li.appendChild(a);
  return li;
}

function showArticles(id) {
  get((saved ? 'savedarticles_' : 'feed_') + id).then(function (articles) {
    var list = document.getElementById('articles');
    list.innerHTML = '';
    (articles || []).forEach(function (article) {
      var page = (saved ? 'saved/article/' : 'feed/article/') + article.link;
      var li = item(article.title || article.link, null, '/' + page);
      if (article.feedName) {
        var small = document.createElement('small');
        small.textContent = ' ' + article.feedName;
        li.appendChild(small);
      }
      list.appendChild(li);
    });
  });
}

function showCategories() {
  get(saved ? 'savedcategories' : 'categories').then(function (categories) {
    var menu = document.getElementById('categories');
    menu.innerHTML = '';
    (categories || []).forEach(function (category) {
      menu.appendChild(item(category.name, function () { showArticles(category.id); }));
    });
    if (categories && categories.length) showArticles(categories[0].id);
  });
}

function applyTheme() {
  get('getTheme').then(function (theme) {
    document.body.style.background = theme.backgroundColor;
    document.body.style.color = theme.textColor;
  });
}

document.getElementById('show-feeds').onclick = function (e) { e.preventDefault(); saved = false; showCategories(); };
document.getElementById('show-saved').onclick = function (e) { e.preventDefault(); saved = true; showCategories(); };
applyTheme();
showCategories();
