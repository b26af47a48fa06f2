package app.blockfilter;

import entity.FeedEntity;
import java.util.concurrent.Callable;

public class CategoryInsertCallable implements Callable {
  public final FeedDaoImpl dao;

  public final FeedEntity entity;

  public CategoryInsertCallable(FeedDaoImpl feedDaoImpl, FeedEntity feedEntity) {
    this.dao = feedDaoImpl;
    this.entity = feedEntity;
  }

  @Override
  public Object call() {
    this.dao.database.a();
    this.dao.database.h();
    try {
      long insertAndReturnId = this.dao.insertAdapter.f(this.entity);
      this.dao.database.m();
      return insertAndReturnId;
    } finally {
      this.dao.database.i();
    }
  }

}
