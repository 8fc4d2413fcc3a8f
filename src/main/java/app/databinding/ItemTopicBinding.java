package app.databinding;

import android.view.View;

import f4.e_2;

/**
 * Base of the topic card layout (item_topic), which the topic row (item_topic_radio) includes.
 * No code reads a view of the card, so it holds only its root.
 */
public abstract class ItemTopicBinding extends e_2 {

   public ItemTopicBinding(Object bindingComponent, View root) {
      super(root, 0, bindingComponent);
   }
}
