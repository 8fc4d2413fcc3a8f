/*
 * Builds one static lookup table from a layout key string to the matching R.layout integer id.
 * Each key is a resource folder name, a slash, the layout file name and a trailing "_0". The
 * static initializer fills the table once, when the JVM first initializes the class, and class
 * initialization finishes before any other thread can touch the field, so every read through the
 * class sees the complete table. Nothing in this class reads from the map. Several keys differ
 * only in their folder qualifier and point to the same id, because Android gives one id to every
 * configuration variant of a layout file and picks the variant when inflating it.
 */
package app.layoutmap;

import com.daltetia.android.R;

import java.util.HashMap;

/**
 * Being abstract, the class cannot be created with new. Everything it offers is the static field,
 * so no instance is ever needed to use it.
 */
public abstract class LayoutIdMap {
   /**
    * The field uses the raw HashMap type, so get returns Object. A caller must cast the result to
    * Integer, since each value is an autoboxed int id, before unboxing it. Keys are compared with
    * String.equals, so matching is exact and case-sensitive. get on an absent key returns null,
    * and unboxing that null throws NullPointerException. The constructor argument 233 equals the
    * number of puts below. HashMap rounds it up to a 256-slot table, and the default 0.75 load
    * factor gives a threshold of 192. The 193rd insertion therefore doubles the table to 512 once
    * during initialization. The reference is final, but the map itself stays mutable and
    * unsynchronized.
    */
   public static final HashMap layoutNames = new HashMap<>(233);
   static {
      // Shows the key format: the default "layout" folder, a slash, the file name, then "_0". A
      // lookup must supply the whole string. For example, "layout/activity_home" without the
      // suffix finds nothing and returns null, while "layout/activity_home_0" returns
      // R.layout.activity_home.
      layoutNames.put("layout/activity_home_0", R.layout.activity_home);
      layoutNames.put("layout/activity_media_player_0", R.layout.activity_media_player);
      layoutNames.put("layout/activity_subscription_0", R.layout.activity_subscription);
      layoutNames.put("layout/activity_talk_video_player_0", R.layout.activity_talk_video_player);
      layoutNames.put("layout/fragment_ambient_sounds_bottom_sheet_0", R.layout.fragment_ambient_sounds_bottom_sheet);
      layoutNames.put("layout/fragment_article_0", R.layout.fragment_article);
      layoutNames.put("layout/fragment_bundle_0", R.layout.fragment_bundle);
      layoutNames.put("layout/fragment_buy_subscription_conatiner_0", R.layout.fragment_buy_subscription_conatiner);
      layoutNames.put("layout/fragment_challenge_0", R.layout.fragment_challenge);
      layoutNames.put("layout/fragment_collection_0", R.layout.fragment_collection);
      layoutNames.put("layout/fragment_course_details_0", R.layout.fragment_course_details);
      layoutNames.put("layout/fragment_course_session_0", R.layout.fragment_course_session);
      layoutNames.put("layout/fragment_course_session_text_0", R.layout.fragment_course_session_text);
      layoutNames.put("layout/fragment_curating_0", R.layout.fragment_curating);
      layoutNames.put("layout/fragment_dev_console_0", R.layout.fragment_dev_console);
      layoutNames.put("layout/fragment_feed_0", R.layout.fragment_feed);
      layoutNames.put("layout/fragment_first_daily_mindfulness_0", R.layout.fragment_first_daily_mindfulness);
      layoutNames.put("layout/fragment_first_name_0", R.layout.fragment_first_name);
      layoutNames.put("layout/fragment_for_you_0", R.layout.fragment_for_you);
      layoutNames.put("layout/fragment_generic_onboarding_0", R.layout.fragment_generic_onboarding);
      layoutNames.put("layout/fragment_guest_pass_0", R.layout.fragment_guest_pass);
      layoutNames.put("layout/fragment_library_0", R.layout.fragment_library);
      layoutNames.put("layout/fragment_login_0", R.layout.fragment_login);
      layoutNames.put("layout/fragment_login_deep_link_confirm_0", R.layout.fragment_login_deep_link_confirm);
      layoutNames.put("layout/fragment_login_manual_code_0", R.layout.fragment_login_manual_code);
      layoutNames.put("layout/fragment_media_player_0", R.layout.fragment_media_player);
      layoutNames.put("layout/fragment_media_playlist_player_0", R.layout.fragment_media_playlist_player);
      layoutNames.put("layout/fragment_offline_library_0", R.layout.fragment_offline_library);
      layoutNames.put("layout/fragment_optional_onboarding_0", R.layout.fragment_optional_onboarding);
      layoutNames.put("layout/fragment_personal_info_0", R.layout.fragment_personal_info);
      layoutNames.put("layout/fragment_personal_info_parent_0", R.layout.fragment_personal_info_parent);
      layoutNames.put("layout/fragment_playlist_0", R.layout.fragment_playlist);
      layoutNames.put("layout/fragment_profile_0", R.layout.fragment_profile);
      layoutNames.put("layout/fragment_profile_notification_0", R.layout.fragment_profile_notification);
      layoutNames.put("layout/fragment_provide_email_0", R.layout.fragment_provide_email);
      layoutNames.put("layout/fragment_provide_email_bs_0", R.layout.fragment_provide_email_bs);
      layoutNames.put("layout/fragment_question_sheet_0", R.layout.fragment_question_sheet);
      layoutNames.put("layout/fragment_questionnaire_bottom_sheet_0", R.layout.fragment_questionnaire_bottom_sheet);
      layoutNames.put("layout/fragment_rating_bottom_sheet_0", R.layout.fragment_rating_bottom_sheet);
      layoutNames.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutNames.put("layout/fragment_see_all_0", R.layout.fragment_see_all);
      layoutNames.put("layout/fragment_see_all_end_0", R.layout.fragment_see_all_end);
      layoutNames.put("layout/fragment_see_all_start_0", R.layout.fragment_see_all_start);
      layoutNames.put("layout/fragment_select_age_range_0", R.layout.fragment_select_age_range);
      layoutNames.put("layout/fragment_select_career_0", R.layout.fragment_select_career);
      layoutNames.put("layout/fragment_select_gender_0", R.layout.fragment_select_gender);
      layoutNames.put("layout/fragment_select_meditation_experience_0", R.layout.fragment_select_meditation_experience);
      layoutNames.put("layout/fragment_select_preferred_content_0", R.layout.fragment_select_preferred_content);
      layoutNames.put("layout/fragment_select_referrer_0", R.layout.fragment_select_referrer);
      layoutNames.put("layout/fragment_select_theme_0", R.layout.fragment_select_theme);
      layoutNames.put("layout/fragment_select_time_0", R.layout.fragment_select_time);
      layoutNames.put("layout/fragment_select_topic_0", R.layout.fragment_select_topic);
      layoutNames.put("layout/fragment_share_incoming_bottom_sheet_0", R.layout.fragment_share_incoming_bottom_sheet);
      layoutNames.put("layout/fragment_sign_up_entry_0", R.layout.fragment_sign_up_entry);
      layoutNames.put("layout/fragment_single_details_0", R.layout.fragment_single_details);
      layoutNames.put("layout/fragment_single_details_bs_0", R.layout.fragment_single_details_bs);
      layoutNames.put("layout/fragment_sleep_0", R.layout.fragment_sleep);
      layoutNames.put("layout/fragment_sleep_timer_bottom_sheet_0", R.layout.fragment_sleep_timer_bottom_sheet);
      layoutNames.put("layout/fragment_splash_screen_0", R.layout.fragment_splash_screen);
      layoutNames.put("layout/fragment_streak_0", R.layout.fragment_streak);
      layoutNames.put("layout/fragment_subscription_info_0", R.layout.fragment_subscription_info);
      layoutNames.put("layout/fragment_tiered_subscription_0", R.layout.fragment_tiered_subscription);
      // Android selects the sw580dp folder when the device's smallest width is at least 580dp.
      // This key is a different string from the plain key above, yet both map to the same id. The
      // choice between the two files is made by the framework at inflate time, not by the id.
      layoutNames.put("layout-sw580dp/fragment_tiered_subscription_0", R.layout.fragment_tiered_subscription);
      layoutNames.put("layout/fragment_topic_details_0", R.layout.fragment_topic_details);
      layoutNames.put("layout/fragment_topic_preference_0", R.layout.fragment_topic_preference);
      layoutNames.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      layoutNames.put("layout/fragment_what_brings_you_here_0", R.layout.fragment_what_brings_you_here);
      layoutNames.put("layout/item_ambient_sound_radio_0", R.layout.item_ambient_sound_radio);
      layoutNames.put("layout/item_announcement_0", R.layout.item_announcement);
      layoutNames.put("layout/item_billing_product_radio_0", R.layout.item_billing_product_radio);
      layoutNames.put("layout/item_bottom_navigation_0", R.layout.item_bottom_navigation);
      layoutNames.put("layout/item_bundle_body_locked_0", R.layout.item_bundle_body_locked);
      layoutNames.put("layout/item_bundle_header_0", R.layout.item_bundle_header);
      // Values are not unique: this key and the plain one above both hold
      // R.layout.item_bundle_header. Inverting the map from id to key would therefore keep only
      // one of them and lose the other.
      layoutNames.put("layout-sw580dp/item_bundle_header_0", R.layout.item_bundle_header);
      layoutNames.put("layout/item_bundle_intro_video_0", R.layout.item_bundle_intro_video);
      layoutNames.put("layout/item_challenge_collections_header_0", R.layout.item_challenge_collections_header);
      layoutNames.put("layout/item_challenge_header_0", R.layout.item_challenge_header);
      layoutNames.put("layout/item_circular_text_radio_0", R.layout.item_circular_text_radio);
      // Here the qualified key is put before the plain one, while elsewhere the plain key comes
      // first. Put order changes neither the content nor the lookups of a HashMap. Iteration order
      // does not follow insertion order either way.
      layoutNames.put("layout-sw580dp/item_collection_header_0", R.layout.item_collection_header);
      layoutNames.put("layout/item_collection_header_0", R.layout.item_collection_header);
      layoutNames.put("layout/item_conversation_curator_0", R.layout.item_conversation_curator);
      layoutNames.put("layout/item_conversation_curator_message_0", R.layout.item_conversation_curator_message);
      layoutNames.put("layout/item_conversation_user_0", R.layout.item_conversation_user);
      layoutNames.put("layout/item_conversation_user_message_0", R.layout.item_conversation_user_message);
      // sw380dp is the only 380dp smallest-width key in the table. For example, a device whose
      // smallest width is 400dp matches this folder, but 400 falls short of 580. Such a device
      // would get this variant of the item_course file, still under the same id.
      layoutNames.put("layout-sw380dp/item_course_0", R.layout.item_course);
      layoutNames.put("layout/item_course_0", R.layout.item_course);
      layoutNames.put("layout/item_course_in_progress_0", R.layout.item_course_in_progress);
      layoutNames.put("layout/item_course_preview_0", R.layout.item_course_preview);
      layoutNames.put("layout/item_course_session_0", R.layout.item_course_session);
      // The "_2" belongs to the layout file name, and only the final "_0" is the key suffix. The
      // key is "item_daily_2" plus "_0", and its value is R.layout.item_daily_2. Splitting at the
      // first "_" followed by a digit would be wrong for these keys.
      layoutNames.put("layout/item_daily_2_0", R.layout.item_daily_2);
      layoutNames.put("layout/item_daily_2_meditation_0", R.layout.item_daily_2_meditation);
      layoutNames.put("layout/item_daily_2_no_sessions_0", R.layout.item_daily_2_no_sessions);
      layoutNames.put("layout/item_daily_card_0", R.layout.item_daily_card);
      layoutNames.put("layout/item_daily_check_in_0", R.layout.item_daily_check_in);
      layoutNames.put("layout/item_daily_meditation_0", R.layout.item_daily_meditation);
      layoutNames.put("layout/item_daily_moment_0", R.layout.item_daily_moment);
      layoutNames.put("layout/item_date_0", R.layout.item_date);
      layoutNames.put("layout/item_error_dialog_0", R.layout.item_error_dialog);
      layoutNames.put("layout/item_feature_0", R.layout.item_feature);
      layoutNames.put("layout/item_feed_guided_0", R.layout.item_feed_guided);
      layoutNames.put("layout/item_feed_playlist_0", R.layout.item_feed_playlist);
      layoutNames.put("layout/item_feed_talk_0", R.layout.item_feed_talk);
      layoutNames.put("layout/item_for_you_daily_header_0", R.layout.item_for_you_daily_header);
      layoutNames.put("layout/item_for_you_header_0", R.layout.item_for_you_header);
      layoutNames.put("layout/item_for_you_welcome_daily_2_0", R.layout.item_for_you_welcome_daily_2);
      layoutNames.put("layout/item_for_you_welcome_moment_meditation_0", R.layout.item_for_you_welcome_moment_meditation);
      layoutNames.put("layout/item_for_you_welcome_no_daily_0", R.layout.item_for_you_welcome_no_daily);
      layoutNames.put("layout/item_free_remaining_dailys_0", R.layout.item_free_remaining_dailys);
      layoutNames.put("layout/item_generic_feed_empty_0", R.layout.item_generic_feed_empty);
      layoutNames.put("layout/item_generic_feed_header_0", R.layout.item_generic_feed_header);
      layoutNames.put("layout-sw580dp/item_generic_feed_header_0", R.layout.item_generic_feed_header);
      layoutNames.put("layout/item_generic_feed_tab_radio_0", R.layout.item_generic_feed_tab_radio);
      layoutNames.put("layout/item_grouped_option_header_0", R.layout.item_grouped_option_header);
      layoutNames.put("layout/item_horizontal_feed_list_0", R.layout.item_horizontal_feed_list);
      layoutNames.put("layout/item_landing_page_image_0", R.layout.item_landing_page_image);
      layoutNames.put("layout/item_media_playlist_snap_0", R.layout.item_media_playlist_snap);
      layoutNames.put("layout/item_ob_selection_0", R.layout.item_ob_selection);
      layoutNames.put("layout/item_ob_selection_radio_0", R.layout.item_ob_selection_radio);
      layoutNames.put("layout/item_playlist_0", R.layout.item_playlist);
      layoutNames.put("layout/item_playlist_entry_0", R.layout.item_playlist_entry);
      layoutNames.put("layout-sw580dp/item_playlist_entry_0", R.layout.item_playlist_entry);
      layoutNames.put("layout/item_plus_benefits_0", R.layout.item_plus_benefits);
      layoutNames.put("layout-sw580dp/item_podcast_header_0", R.layout.item_podcast_header);
      layoutNames.put("layout/item_podcast_header_0", R.layout.item_podcast_header);
      layoutNames.put("layout/item_poster_0", R.layout.item_poster);
      layoutNames.put("layout/item_progress_indicator_image_0", R.layout.item_progress_indicator_image);
      layoutNames.put("layout/item_question_option_cta_0", R.layout.item_question_option_cta);
      // The "60" is part of the file name, like the "_2" above. The entry follows the same
      // folder/name/"_0" pattern as every other key.
      layoutNames.put("layout/item_question_option_min_height_60_0", R.layout.item_question_option_min_height_60);
      layoutNames.put("layout/item_question_option_multi_select_0", R.layout.item_question_option_multi_select);
      layoutNames.put("layout/item_question_option_scale_0", R.layout.item_question_option_scale);
      layoutNames.put("layout/item_question_option_stat_0", R.layout.item_question_option_stat);
      layoutNames.put("layout/item_question_option_submit_0", R.layout.item_question_option_submit);
      layoutNames.put("layout/item_question_option_text_0", R.layout.item_question_option_text);
      layoutNames.put("layout/item_question_sheet_option_radio_0", R.layout.item_question_sheet_option_radio);
      layoutNames.put("layout/item_questionnaire_choice_0", R.layout.item_questionnaire_choice);
      layoutNames.put("layout/item_quick_link_0", R.layout.item_quick_link);
      layoutNames.put("layout/item_rating_response_0", R.layout.item_rating_response);
      layoutNames.put("layout/item_rating_stars_view_0", R.layout.item_rating_stars_view);
      layoutNames.put("layout/item_recommendations_0", R.layout.item_recommendations);
      layoutNames.put("layout/item_related_feeds_0", R.layout.item_related_feeds);
      layoutNames.put("layout/item_search_feed_header_0", R.layout.item_search_feed_header);
      layoutNames.put("layout/item_see_all_0", R.layout.item_see_all);
      layoutNames.put("layout-sw580dp/item_see_all_0", R.layout.item_see_all);
      layoutNames.put("layout/item_share_prompt_0", R.layout.item_share_prompt);
      layoutNames.put("layout/item_single_details_bs_teacher_0", R.layout.item_single_details_bs_teacher);
      layoutNames.put("layout/item_single_details_description_0", R.layout.item_single_details_description);
      layoutNames.put("layout/item_single_details_header_0", R.layout.item_single_details_header);
      layoutNames.put("layout/item_single_details_teacher_0", R.layout.item_single_details_teacher);
      layoutNames.put("layout/item_single_details_teacher_header_0", R.layout.item_single_details_teacher_header);
      layoutNames.put("layout/item_skeleton_collection_0", R.layout.item_skeleton_collection);
      layoutNames.put("layout/item_skeleton_single_details_teacher_0", R.layout.item_skeleton_single_details_teacher);
      layoutNames.put("layout/item_sleep_feed_header_0", R.layout.item_sleep_feed_header);
      layoutNames.put("layout/item_snap_container_0", R.layout.item_snap_container);
      layoutNames.put("layout/item_snap_container_quick_links_0", R.layout.item_snap_container_quick_links);
      layoutNames.put("layout/item_span_items_container_0", R.layout.item_span_items_container);
      layoutNames.put("layout/item_start_free_trial_0", R.layout.item_start_free_trial);
      layoutNames.put("layout/item_streak_header_0", R.layout.item_streak_header);
      layoutNames.put("layout/item_teacher_0", R.layout.item_teacher);
      layoutNames.put("layout/item_themed_radio_0", R.layout.item_themed_radio);
      layoutNames.put("layout/item_tiered_pricing_radio_0", R.layout.item_tiered_pricing_radio);
      layoutNames.put("layout/item_tooltip_0", R.layout.item_tooltip);
      layoutNames.put("layout/item_topic_0", R.layout.item_topic);
      layoutNames.put("layout/item_topic_details_header_0", R.layout.item_topic_details_header);
      layoutNames.put("layout/item_topic_ob_radio_0", R.layout.item_topic_ob_radio);
      layoutNames.put("layout/item_topic_radio_0", R.layout.item_topic_radio);
      layoutNames.put("layout/item_user_metrics_history_0", R.layout.item_user_metrics_history);
      layoutNames.put("layout/item_weekly_mood_metrics_0", R.layout.item_weekly_mood_metrics);
      // The "layout_" prefix is part of each of these file names. A key such as
      // "layout/layout_grid_0" therefore contains "layout" twice: once as the folder and once at
      // the start of the name.
      layoutNames.put("layout/layout_ambient_sounds_group_0", R.layout.layout_ambient_sounds_group);
      layoutNames.put("layout/layout_animated_loading_with_text_0", R.layout.layout_animated_loading_with_text);
      layoutNames.put("layout/layout_animated_seek_bar_0", R.layout.layout_animated_seek_bar);
      layoutNames.put("layout/layout_app_upgrade_dialog_0", R.layout.layout_app_upgrade_dialog);
      layoutNames.put("layout-sw580dp/layout_bottom_navigation_0", R.layout.layout_bottom_navigation);
      layoutNames.put("layout/layout_bottom_navigation_0", R.layout.layout_bottom_navigation);
      layoutNames.put("layout/layout_bottom_sheet_background_0", R.layout.layout_bottom_sheet_background);
      layoutNames.put("layout/layout_button_primary_0", R.layout.layout_button_primary);
      layoutNames.put("layout/layout_button_primary_blue_0", R.layout.layout_button_primary_blue);
      layoutNames.put("layout/layout_calendar_0", R.layout.layout_calendar);
      layoutNames.put("layout/layout_card_with_title_and_text_0", R.layout.layout_card_with_title_and_text);
      layoutNames.put("layout/layout_chapter_0", R.layout.layout_chapter);
      layoutNames.put("layout/layout_chat_view_0", R.layout.layout_chat_view);
      layoutNames.put("layout/layout_circular_image_with_border_0", R.layout.layout_circular_image_with_border);
      layoutNames.put("layout/layout_curating_bottom_sheet_0", R.layout.layout_curating_bottom_sheet);
      layoutNames.put("layout/layout_daily_card_image_0", R.layout.layout_daily_card_image);
      layoutNames.put("layout/layout_daily_quote_0", R.layout.layout_daily_quote);
      layoutNames.put("layout/layout_divider_grey3_0", R.layout.layout_divider_grey3);
      layoutNames.put("layout/layout_error_view_0", R.layout.layout_error_view);
      layoutNames.put("layout/layout_error_view_with_button_0", R.layout.layout_error_view_with_button);
      layoutNames.put("layout/layout_free_trial_banner_0", R.layout.layout_free_trial_banner);
      layoutNames.put("layout/layout_full_screen_error_view_0", R.layout.layout_full_screen_error_view);
      layoutNames.put("layout/layout_grid_0", R.layout.layout_grid);
      layoutNames.put("layout/layout_guest_pass_counter_0", R.layout.layout_guest_pass_counter);
      layoutNames.put("layout/layout_image_with_icons_text_progress_overlay_0", R.layout.layout_image_with_icons_text_progress_overlay);
      layoutNames.put("layout/layout_is_new_label_0", R.layout.layout_is_new_label);
      layoutNames.put("layout/layout_loading_0", R.layout.layout_loading);
      layoutNames.put("layout/layout_media_controls_0", R.layout.layout_media_controls);
      // The media controls have three keys. The plain folder covers the default case. The
      // sw580dp-land folder matches a smallest width of at least 580dp in landscape orientation.
      // The land folder matches landscape at any width. All three resolve to
      // R.layout.layout_media_controls, and Android picks the most specific matching folder when
      // inflating.
      layoutNames.put("layout-sw580dp-land/layout_media_controls_0", R.layout.layout_media_controls);
      layoutNames.put("layout-land/layout_media_controls_0", R.layout.layout_media_controls);
      layoutNames.put("layout/layout_media_duration_0", R.layout.layout_media_duration);
      // Follows the same three-folder pattern as the media controls above, in a different put
      // order, which has no effect on the map.
      layoutNames.put("layout-sw580dp-land/layout_media_playlist_controls_0", R.layout.layout_media_playlist_controls);
      layoutNames.put("layout/layout_media_playlist_controls_0", R.layout.layout_media_playlist_controls);
      layoutNames.put("layout-land/layout_media_playlist_controls_0", R.layout.layout_media_playlist_controls);
      layoutNames.put("layout/layout_media_quote_0", R.layout.layout_media_quote);
      // h680dp matches when the available screen height is at least 680dp. It is the only
      // height-qualified key in the table. Other devices fall back to the plain entry above, with
      // the same id.
      layoutNames.put("layout-h680dp/layout_media_quote_0", R.layout.layout_media_quote);
      layoutNames.put("layout/layout_meditation_playback_end_0", R.layout.layout_meditation_playback_end);
      layoutNames.put("layout/layout_meditation_playback_in_progress_0", R.layout.layout_meditation_playback_in_progress);
      layoutNames.put("layout/layout_meditation_playback_in_progress_paused_0", R.layout.layout_meditation_playback_in_progress_paused);
      layoutNames.put("layout/layout_meditation_playback_in_progress_playing_0", R.layout.layout_meditation_playback_in_progress_playing);
      layoutNames.put("layout/layout_meditation_playback_selection_0", R.layout.layout_meditation_playback_selection);
      layoutNames.put("layout/layout_multiple_circular_images_0", R.layout.layout_multiple_circular_images);
      layoutNames.put("layout/layout_offline_download_0", R.layout.layout_offline_download);
      layoutNames.put("layout/layout_profile_item_0", R.layout.layout_profile_item);
      layoutNames.put("layout/layout_profile_item_with_switch_0", R.layout.layout_profile_item_with_switch);
      layoutNames.put("layout/layout_question_option_details_0", R.layout.layout_question_option_details);
      layoutNames.put("layout/layout_radio_button_0", R.layout.layout_radio_button);
      layoutNames.put("layout/layout_radio_group_0", R.layout.layout_radio_group);
      layoutNames.put("layout/layout_rating_0", R.layout.layout_rating);
      layoutNames.put("layout/layout_search_button_0", R.layout.layout_search_button);
      layoutNames.put("layout/layout_sleep_timer_option_0", R.layout.layout_sleep_timer_option);
      layoutNames.put("layout/layout_sleep_timer_options_0", R.layout.layout_sleep_timer_options);
      layoutNames.put("layout/layout_snap_scroll_recycler_view_0", R.layout.layout_snap_scroll_recycler_view);
      layoutNames.put("layout/layout_space_0", R.layout.layout_space);
      layoutNames.put("layout/layout_streak_0", R.layout.layout_streak);
      layoutNames.put("layout/layout_streak_large_0", R.layout.layout_streak_large);
      layoutNames.put("layout/layout_switch_with_text_0", R.layout.layout_switch_with_text);
      layoutNames.put("layout/layout_tab_badge_0", R.layout.layout_tab_badge);
      layoutNames.put("layout/layout_talk_audio_playback_in_progress_0", R.layout.layout_talk_audio_playback_in_progress);
      layoutNames.put("layout/layout_talk_video_controller_0", R.layout.layout_talk_video_controller);
      // Landscape variant of the talk video controller. Unlike the two media-control layouts, it
      // has no sw580dp-land key. A lookup with that folder prefix for this file returns null.
      layoutNames.put("layout-land/layout_talk_video_controller_0", R.layout.layout_talk_video_controller);
      layoutNames.put("layout/layout_time_picker_0", R.layout.layout_time_picker);
      layoutNames.put("layout/layout_time_selection_button_0", R.layout.layout_time_selection_button);
      layoutNames.put("layout/layout_toolbar_left_icon_and_text_0", R.layout.layout_toolbar_left_icon_and_text);
      layoutNames.put("layout/layout_week_calendar_0", R.layout.layout_week_calendar);
      // Last of the 233 puts. Fifteen keys are folder-qualified duplicates of a layout already
      // listed, so the map holds 233 keys but only 218 distinct id values. A put on an existing
      // key would replace its value and leave the size unchanged.
      layoutNames.put("layout/layout_wheel_picker_0", R.layout.layout_wheel_picker);
   }
}
