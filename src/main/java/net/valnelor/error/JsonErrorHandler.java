/*
 * Abstract batch callback whose failure type is GoogleJsonErrorContainer, leaving both callback
 * methods to subclasses.
 */
package net.valnelor.error;

import com.google.api.client.googleapis.json.GoogleJsonErrorContainer;

import com.google.api.client.googleapis.batch.BatchCallback;

public abstract class JsonErrorHandler<T> implements BatchCallback<T, GoogleJsonErrorContainer> {}
