/*
 * Lists the glyphs of the app's icon font, pairing each enum constant with the character that
 * draws it in that font. They are exposed through Iconify's Icon interface so other code can refer
 * to them by key.
 */
package uk.co.veldarex.app.view.ui.font;

import com.joanzapata.iconify.Icon;

public enum AppFontIcons implements Icon {

    /**
     * Many glyphs come in _hi and _lo pairs, which AppFontUtil combines into a pressed or selected
     * state and a normal state.
     */
    app_back_hi('\ue001'),
    app_back_lo('\ue002'),
    app_camera_hi('\ue003'),
    app_camera_lo('\ue004'),
    app_close_hi('\ue005'),
    app_close_lo('\ue006'),
    app_club_feed_hi('\ue007'),
    app_club_feed_lo('\ue008'),
    app_competition('\ue009'),
    app_facebook_feed_hi('\ue010'),
    app_facebook_feed_lo('\ue011'),
    app_facebook('\ue012'),
    app_flip_camera_hi('\ue013'),
    app_flip_camera_lo('\ue014'),
    app_information_hi('\ue015'),
    app_information_lo('\ue016'),
    app_instagram('\ue017'),
    app_logout_hi('\ue018'),
    app_logout_lo('\ue019'),
    app_news_feed_hi('\ue020'),
    app_news_feed_lo('\ue021'),
    app_profile_hi('\ue022'),
    app_profile_lo('\ue023'),
    app_royal_windsor('\ue024'),
    app_save_hi('\ue025'),
    app_save_lo('\ue026'),
    app_share_hi('\ue027'),
    app_share_lo('\ue028'),
    app_twitter_feed('\ue029'),
    app_twitter('\ue030'),
    app_video_hi('\ue031'),
    app_video_lo('\ue032'),
    app_check_mark_lo('\ue033'),
    app_check_mark_hi('\ue034'),
    app_password_reveal_on('\ue035'),
    app_password_reveal_off('\ue036'),
    app_tick('\ue037'),
    app_load_more('\ue038'),
    app_picture('\ue039'),
    app_play('\ue040'),
    app_appy_hour('\ue041'),
    app_instagram_circle_hi('\ue042'),
    app_instagram_circle_lo('\ue043'),
    app_no_filters('\ue044'),
    app_likes('\ue045'),
    app_comments('\ue046'),
    app_filter_off('\ue047'),
    app_circle_solid('\ue048'),
    app_thumb_up('\ue049');

    /**
     * The glyph's character in the font file; it is set only by the constructor.
     */
    char character;

    AppFontIcons(char character) {
        this.character = character;
    }

    @Override
    public String key() {
        // Keys swap underscores for hyphens, so app_back_hi is looked up as app-back-hi.
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return character;
    }
}
