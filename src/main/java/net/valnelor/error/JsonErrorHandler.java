package net.valnelor.error;

import com.google.api.client.googleapis.json.GoogleJsonErrorContainer;

import t8.a_2;

public abstract class JsonErrorHandler<T> implements a_2<T, GoogleJsonErrorContainer> {}
