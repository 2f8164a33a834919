package com.calberio.android.eticketing;

/**
 * Holds view IDs referenced from layouts and code, with the 0x7F0B type prefix (2131361792 is
 * 0x7F0B0000). Every field must be unique within this type, because findViewById and similar
 * lookups match on the exact integer.
 */
public final class R$id {
    public static final int accept_conditions_text;
    public static final int action_view_options;
    public static final int address_card;
    /**
     * Names use mixed camelCase and snake_case as declared in the layout files. The Java field
     * name must stay identical to the resource name so that generated references keep resolving.
     */
    public static final int appCompatImageView;
    public static final int barrier;
    public static final int billing_address_label;
    public static final int billing_address_not_found;
    public static final int billing_address_text;
    public static final int bottom_shadow;
    /**
     * The spelling of this name is part of the resource name and must match its layout references
     * exactly.
     */
    public static final int btn_edit_adress;
    public static final int button;
    public static final int button_add;
    public static final int cardView;
    public static final int card_image;
    public static final int cart_badge;
    public static final int content_barrier;
    public static final int coordinator_container;
    public static final int credit_card_barrier;
    public static final int credit_card_layout;
    public static final int credit_cards_list;
    public static final int delete_credit_card;
    public static final int description;
    public static final int destination;
    public static final int destination_layout;
    public static final int destination_title;
    public static final int enableOneClickCheckbox;
    public static final int error;
    public static final int error_view;
    public static final int fade;
    public static final int filter;
    public static final int header;
    public static final int hourglass;
    public static final int howToValidate;
    public static final int iconInfo;
    public static final int imageView;
    public static final int infoButtonsBarrier;
    public static final int info_correspondence;
    public static final int legacy_action_view_options;
    public static final int loading;
    public static final int mainLayout;
    public static final int message;
    public static final int moreInfos;
    public static final int name;
    public static final int odRecycler;
    public static final int ongoing_tickets_container;
    public static final int origin;
    public static final int origin_layout;
    public static final int origin_title;
    public static final int pager;
    public static final int pagerContainer;
    public static final int portfolio_container;
    public static final int price;
    public static final int profile_icon;
    public static final int profile_name;
    public static final int progress_bar;
    public static final int qrcCodeBarrier;
    public static final int radio;
    public static final int recap_info;
    public static final int recyclerView;
    public static final int register_data_info_text;
    public static final int register_oneclick_text;
    public static final int remaining_validations;
    public static final int rootScrollView;
    public static final int rowSeparator;
    public static final int separator_products_list;
    public static final int separator_top;
    public static final int show_qrcode;
    public static final int summaryInfo;
    public static final int tab_layout;
    public static final int text_barrier;
    public static final int ticketCaption;
    public static final int ticketInfo;
    public static final int ticketName;
    public static final int ticket_icon;
    public static final int timer_title;
    public static final int title;
    public static final int title_info_profil;
    public static final int total_price_label;
    public static final int validateButton;
    public static final int validations_container;
    public static final int validations_list;
    public static final int webView;
    public static final int webview_progress;

    static {
        accept_conditions_text = 2131361817;
        action_view_options = 2131361887;
        address_card = 2131361904;
        appCompatImageView = 2131361937;
        barrier = 2131361995;
        billing_address_label = 2131362014;
        billing_address_not_found = 2131362015;
        billing_address_text = 2131362016;
        bottom_shadow = 2131362045;
        btn_edit_adress = 2131362059;
        button = 2131362073;
        button_add = 2131362083;
        cardView = 2131362111;
        card_image = 2131362116;
        cart_badge = 2131362118;
        content_barrier = 2131362277;
        coordinator_container = 2131362282;
        credit_card_barrier = 2131362296;
        credit_card_layout = 2131362300;
        credit_cards_list = 2131362302;
        delete_credit_card = 2131362345;
        description = 2131362359;
        destination = 2131362367;
        destination_layout = 2131362370;
        destination_title = 2131362376;
        enableOneClickCheckbox = 2131362473;
        error = 2131362489;
        error_view = 2131362503;
        fade = 2131362534;
        filter = 2131362552;
        header = 2131362644;
        hourglass = 2131362684;
        howToValidate = 2131362688;
        iconInfo = 2131362714;
        imageView = 2131362733;
        infoButtonsBarrier = 2131362759;
        info_correspondence = 2131362766;
        legacy_action_view_options = 2131362868;
        loading = 2131362914;
        mainLayout = 2131362942;
        message = 2131363000;
        moreInfos = 2131363043;
        name = 2131363073;
        odRecycler = 2131363212;
        ongoing_tickets_container = 2131363235;
        origin = 2131363243;
        origin_layout = 2131363244;
        origin_title = 2131363245;
        pager = 2131363262;
        pagerContainer = 2131363263;
        portfolio_container = 2131363316;
        price = 2131363331;
        profile_icon = 2131363353;
        profile_name = 2131363354;
        progress_bar = 2131363360;
        // The spelling of this name is part of the resource name and is kept as declared.
        qrcCodeBarrier = 2131363369;
        radio = 2131363372;
        recap_info = 2131363396;
        recyclerView = 2131363402;
        register_data_info_text = 2131363415;
        register_oneclick_text = 2131363417;
        remaining_validations = 2131363419;
        rootScrollView = 2131363463;
        rowSeparator = 2131363473;
        separator_products_list = 2131363548;
        separator_top = 2131363550;
        show_qrcode = 2131363562;
        summaryInfo = 2131363680;
        tab_layout = 2131363703;
        text_barrier = 2131363748;
        ticketCaption = 2131363815;
        ticketInfo = 2131363816;
        ticketName = 2131363817;
        ticket_icon = 2131363820;
        timer_title = 2131363863;
        title = 2131363867;
        title_info_profil = 2131363877;
        total_price_label = 2131363911;
        validateButton = 2131364017;
        validations_container = 2131364021;
        validations_list = 2131364022;
        webView = 2131364081;
        webview_progress = 2131364082;
    }
}
