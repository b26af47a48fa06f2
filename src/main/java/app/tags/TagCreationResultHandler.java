/*
 * Turns the Long result of a tag insert into a message id and sets it on the view model's messages
 * LiveData.
 */
package app.tags;

import androidx.lifecycle.MutableLiveData;

import com.dradedex.mrga.feature.tag.TagsViewModel;
import com.dradedex.plenary.R;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class TagCreationResultHandler extends Lambda implements Function1 {
  public final TagsViewModel viewModel;

  public TagCreationResultHandler(TagsViewModel tagsViewModel) {
    super(1);
    this.viewModel = tagsViewModel;
  }

  @Override
  public Object invoke(Object obj) {
    Long insertedId = (Long) obj;
    MutableLiveData<Integer> messages;
    // Null and every value other than -1 count as success: 42 gives tag_creation_success, while -1
    // gives tag_already_exists.
    int message;
    // An id of -1 means the tag was not inserted because it already exists.
    if (insertedId == null || insertedId.longValue() != -1L) {
      messages = this.viewModel.messages;
      message = R.string.tag_creation_success;
    } else {
      messages = this.viewModel.messages;
      message = R.string.tag_already_exists;
    }
    // setValue, unlike postValue, must run on the main thread, so this function has to be invoked
    // there.
    messages.setValue(Integer.valueOf(message));
    return Unit.INSTANCE;
  }
}
