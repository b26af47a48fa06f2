package app.blockfilter;

import entity.FeedEntity;
import java.util.concurrent.Callable;

public class CategoryUpdateCallable2 implements Callable {
  public final FeedDaoImpl dao;

  public final FeedEntity entity;

  public CategoryUpdateCallable2(FeedDaoImpl feedDaoImpl, FeedEntity feedEntity) {
    this.dao = feedDaoImpl;
    this.entity = feedEntity;
  }

  @Override
  public Object call() {
    this.dao.database.a();
    this.dao.database.h();
    try {
      this.dao.updateAdapter.e(this.entity);
      this.dao.database.m();
    } finally {
      this.dao.database.i();
    }
    return null;
  }

}
