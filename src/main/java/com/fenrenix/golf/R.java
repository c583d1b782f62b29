package com.fenrenix.golf;

public final class R {
	public R() {}

	public static final class layout {
		public static final int activities_activity = 0x7f030000;// 2130903040
		public static final int activity_change_key = 0x7f030001;// 2130903041
		public static final int activity_change_phonenumber = 0x7f030002;// 2130903042
		public static final int activity_chooses_friends = 0x7f030003;// 2130903043
		public static final int activity_comment_on_stadium = 0x7f030004;// 2130903044
		public static final int activity_complete_registered = 0x7f030005;// 2130903045
		public static final int activity_confirmation_order = 0x7f030006;// 2130903046
		public static final int activity_dating_game = 0x7f030007;// 2130903047
		public static final int activity_details_goods = 0x7f030008;// 2130903048
		public static final int activity_details_stadium = 0x7f030009;// 2130903049
		public static final int activity_edit_personal_information = 0x7f03000a;// 2130903050
		public static final int activity_find_back_key = 0x7f03000b;// 2130903051
		public static final int activity_find_order = 0x7f03000c;// 2130903052
		public static final int activity_gold_time_list = 0x7f03000d;// 2130903053
		public static final int activity_golfclub_search = 0x7f03000e;// 2130903054
		public static final int activity_golfclublist = 0x7f03000f;// 2130903055
		public static final int activity_golfclublist_order = 0x7f030010;// 2130903056
		public static final int activity_input_results = 0x7f030011;// 2130903057
		public static final int activity_login = 0x7f030012;// 2130903058
		public static final int activity_main = 0x7f030013;// 2130903059
		public static final int activity_member_login_info = 0x7f030014;// 2130903060
		public static final int activity_member_ship = 0x7f030015;// 2130903061
		public static final int activity_member_ship_info = 0x7f030016;// 2130903062
		public static final int activity_member_ship_release = 0x7f030017;// 2130903063
		public static final int activity_member_totakepic = 0x7f030018;// 2130903064
		public static final int activity_more = 0x7f030019;// 2130903065
		public static final int activity_nearby_site_setting = 0x7f03001a;// 2130903066
		public static final int activity_new_registered = 0x7f03001b;// 2130903067
		public static final int activity_old_complete_registered = 0x7f03001c;// 2130903068
		public static final int activity_old_registered = 0x7f03001d;// 2130903069
		public static final int activity_order = 0x7f03001e;// 2130903070
		public static final int activity_order_successful = 0x7f03001f;// 2130903071
		public static final int activity_personal_information = 0x7f030020;// 2130903072
		public static final int activity_recommend_to_friends = 0x7f030021;// 2130903073
		public static final int activity_record = 0x7f030022;// 2130903074
		public static final int activity_result_record = 0x7f030023;// 2130903075
		public static final int activity_scoring_card = 0x7f030024;// 2130903076
		public static final int activity_scoring_control = 0x7f030025;// 2130903077
		public static final int activity_scoring_select = 0x7f030026;// 2130903078
		public static final int activity_scoring_summary = 0x7f030027;// 2130903079
		public static final int activity_seckill = 0x7f030028;// 2130903080
		public static final int activity_share_qr_list = 0x7f030029;// 2130903081
		public static final int activity_tab = 0x7f03002a;// 2130903082
		public static final int activity_vote = 0x7f03002b;// 2130903083
		public static final int adapter_scorelistview = 0x7f03002c;// 2130903084
		public static final int adapter_scoring_card = 0x7f03002d;// 2130903085
		public static final int allow_participant_list_item = 0x7f03002e;// 2130903086
		public static final int chose_city_activity = 0x7f03002f;// 2130903087
		public static final int chose_city_index_item = 0x7f030030;// 2130903088
		public static final int comment_chooses_friends = 0x7f030031;// 2130903089
		public static final int comment_find_order = 0x7f030032;// 2130903090
		public static final int comment_input_results = 0x7f030033;// 2130903091
		public static final int comment_list_activity = 0x7f030034;// 2130903092
		public static final int comment_listview_adapter = 0x7f030035;// 2130903093
		public static final int comment_member_title = 0x7f030036;// 2130903094
		public static final int comment_result_record = 0x7f030037;// 2130903095
		public static final int comment_weather_layout = 0x7f030038;// 2130903096
		public static final int common_choose_hot_city_item = 0x7f030039;// 2130903097
		public static final int common_gold_time_item = 0x7f03003a;// 2130903098
		public static final int common_golfclublist_item = 0x7f03003b;// 2130903099
		public static final int common_guide = 0x7f03003c;// 2130903100
		public static final int common_title = 0x7f03003d;// 2130903101
		public static final int complete_registered = 0x7f03003e;// 2130903102
		public static final int consume_record_activity = 0x7f03003f;// 2130903103
		public static final int consume_total_adapter = 0x7f030040;// 2130903104
		public static final int court_choose_map_activity = 0x7f030041;// 2130903105
		public static final int coverflow_element_layout = 0x7f030042;// 2130903106
		public static final int custom_dialog = 0x7f030043;// 2130903107
		public static final int custom_error_pw_dialog = 0x7f030044;// 2130903108
		public static final int custom_pw_dialog = 0x7f030045;// 2130903109
		public static final int custom_spinner_item = 0x7f030046;// 2130903110
		public static final int detail_gallery_item = 0x7f030047;// 2130903111
		public static final int details_stadium_gallery_layout = 0x7f030048;// 2130903112
		public static final int details_stadium_gallery_small_layout = 0x7f030049;// 2130903113
		public static final int dialog = 0x7f03004a;// 2130903114
		public static final int dialog_choose_course_price = 0x7f03004b;// 2130903115
		public static final int dialog_choose_drivingrange_price = 0x7f03004c;// 2130903116
		public static final int dialog_pick_game_time = 0x7f03004d;// 2130903117
		public static final int dialog_vote = 0x7f03004e;// 2130903118
		public static final int gallery_layout = 0x7f03004f;// 2130903119
		public static final int game_score_item = 0x7f030050;// 2130903120
		public static final int game_score_right_side = 0x7f030051;// 2130903121
		public static final int game_score_toptitle_item = 0x7f030052;// 2130903122
		public static final int game_score_user_info = 0x7f030053;// 2130903123
		public static final int game_sitelist_activity = 0x7f030054;// 2130903124
		public static final int horizontal_navigation_bar = 0x7f030055;// 2130903125
		public static final int item = 0x7f030056;// 2130903126
		public static final int leffview = 0x7f030057;// 2130903127
		public static final int list_section = 0x7f030058;// 2130903128
		public static final int listheader_game = 0x7f030059;// 2130903129
		public static final int listitem_game_people_four = 0x7f03005a;// 2130903130
		public static final int listitem_game_people_three = 0x7f03005b;// 2130903131
		public static final int listitem_game_people_two = 0x7f03005c;// 2130903132
		public static final int member_center_home = 0x7f03005d;// 2130903133
		public static final int member_consumption_activity = 0x7f03005e;// 2130903134
		public static final int new_verification = 0x7f03005f;// 2130903135
		public static final int old_registered = 0x7f030060;// 2130903136
		public static final int order_adapter = 0x7f030061;// 2130903137
		public static final int pending_participant_list_item = 0x7f030062;// 2130903138
		public static final int product_info_layout = 0x7f030063;// 2130903139
		public static final int profile_tag_toggle_button = 0x7f030064;// 2130903140
		public static final int pull_to_refresh_header = 0x7f030065;// 2130903141
		public static final int recharge_adapter = 0x7f030066;// 2130903142
		public static final int registered = 0x7f030067;// 2130903143
		public static final int reserve_court_activity = 0x7f030068;// 2130903144
		public static final int reserve_popupwindow = 0x7f030069;// 2130903145
		public static final int scoring_card_list_view = 0x7f03006a;// 2130903146
		public static final int scoring_name_layout = 0x7f03006b;// 2130903147
		public static final int seckill_goods_item = 0x7f03006c;// 2130903148
		public static final int seckill_item = 0x7f03006d;// 2130903149
		public static final int section_list_item = 0x7f03006e;// 2130903150
		public static final int show = 0x7f03006f;// 2130903151
		public static final int show_image_activity = 0x7f030070;// 2130903152
		public static final int table_row_text = 0x7f030071;// 2130903153
		public static final int test_section_list = 0x7f030072;// 2130903154
		public static final int test_time_layout = 0x7f030073;// 2130903155
		public static final int title = 0x7f030074;// 2130903156
		public static final int umeng_common_download_notification = 0x7f030075;// 2130903157
		public static final int umeng_fb_atom = 0x7f030076;// 2130903158
		public static final int umeng_fb_conversation = 0x7f030077;// 2130903159
		public static final int umeng_fb_conversation_item = 0x7f030078;// 2130903160
		public static final int umeng_fb_conversations = 0x7f030079;// 2130903161
		public static final int umeng_fb_conversations_item = 0x7f03007a;// 2130903162
		public static final int umeng_fb_list_item = 0x7f03007b;// 2130903163
		public static final int umeng_fb_new_reply_alert_dialog = 0x7f03007c;// 2130903164
		public static final int umeng_fb_send_feedback = 0x7f03007d;// 2130903165
		public static final int userservice = 0x7f03007e;// 2130903166
		public static final int view_gamelist_filter = 0x7f03007f;// 2130903167
		public static final int view_my_pending = 0x7f030080;// 2130903168
		public static final int weather_forecast_activity = 0x7f030081;// 2130903169
		public static final int wheelview_item_pick_day = 0x7f030082;// 2130903170
		public static final int xlistview_footer = 0x7f030083;// 2130903171
		public static final int xlistview_header = 0x7f030084;// 2130903172
		public static final int yq_biaoqian = 0x7f030085;// 2130903173
		public static final int yq_choosesite = 0x7f030086;// 2130903174
		public static final int yq_editxinxi = 0x7f030087;// 2130903175
		public static final int yq_faqi = 0x7f030088;// 2130903176
		public static final int yq_mysite = 0x7f030089;// 2130903177
		public static final int yq_profile_tag_toggle_button = 0x7f03008a;// 2130903178
		public static final int yq_shuaixuan = 0x7f03008b;// 2130903179
		public static final int yq_siteinfo = 0x7f03008c;// 2130903180
		public static final int yq_test = 0x7f03008d;// 2130903181
		public static final int yq_xiangqing = 0x7f03008e;// 2130903182
		public static final int yq_xinxi = 0x7f03008f;// 2130903183
	}

	public static final class string {
		public static final int BuckleAdvanceStr = 2131230832;
		public static final int ReservePriceStr = 2131230831;
		public static final int SitePayStr = 2131230833;
		public static final int UMAppUpdate = 2131231006;
		public static final int UMBreak_Network = 2131231001;
		public static final int UMContentTooLong = 2131230974;
		public static final int UMDeleteFeedback = 2131230995;
		public static final int UMDeleteMsg = 2131230997;
		public static final int UMDeleteThread = 2131230993;
		public static final int UMDialog_InstallAPK = 2131231009;
		public static final int UMEmptyFbNotAllowed = 2131230973;
		public static final int UMFbList_ListItem_State_Fail = 2131230978;
		public static final int UMFbList_ListItem_State_ReSend = 2131230975;
		public static final int UMFbList_ListItem_State_Resending = 2131230977;
		public static final int UMFbList_ListItem_State_Sending = 2131230976;
		public static final int UMFb_Atom_State_Fail = 2131230979;
		public static final int UMFb_Atom_State_Resending = 2131230981;
		public static final int UMFb_Atom_State_Sending = 2131230980;
		public static final int UMFeedbackContent = 2131230986;
		public static final int UMFeedbackConversationTitle = 2131230984;
		public static final int UMFeedbackGoBack = 2131230988;
		public static final int UMFeedbackGotIt = 2131230989;
		public static final int UMFeedbackListTitle = 2131230983;
		public static final int UMFeedbackSeeDetail = 2131230990;
		public static final int UMFeedbackSummit = 2131230987;
		public static final int UMFeedbackTitle = 2131230985;
		public static final int UMFeedbackUmengTitle = 2131230982;
		public static final int UMGprsCondition = 2131231004;
		public static final int UMNewReplyAlertTitle = 2131230992;
		public static final int UMNewReplyFlick = 2131230998;
		public static final int UMNewReplyHint = 2131231000;
		public static final int UMNewReplyTitle = 2131230999;
		public static final int UMNewVersion = 2131231003;
		public static final int UMNotNow = 2131231007;
		public static final int UMResendFeedback = 2131230996;
		public static final int UMToast_IsUpdating = 2131231008;
		public static final int UMUpdateNow = 2131231005;
		public static final int UMUpdateTitle = 2131231002;
		public static final int UMViewFeedback = 2131230994;
		public static final int UMViewThread = 2131230991;
		public static final int activitiesButton = 2131230772;
		public static final int activities_phone_num = 2131230726;
		public static final int activity_handler_default_error = 2131230948;
		public static final int app_name = 2131230723;
		public static final int baidu_map_key = 2131230724;
		public static final int btn_favoriteList_text = 2131230783;
		public static final int btn_historyList_text = 2131230782;
		public static final int btn_hotList_text = 2131230781;
		public static final int btn_list_text = 2131230788;
		public static final int btn_map_text = 2131230789;
		public static final int btn_member_get_pwd = 2131230794;
		public static final int btn_member_head_photo = 2131230790;
		public static final int btn_member_mobile_num = 2131230792;
		public static final int btn_member_modify_pwd = 2131230793;
		public static final int btn_member_name = 2131230791;
		public static final int btn_orderList_text = 2131230784;
		public static final int change_ph_bt = 2131230930;
		public static final int change_ph_content = 2131230929;
		public static final int change_ph_content_number = 2131230931;
		public static final int choosesFriendsTitleStr = 2131230932;
		public static final int choseCityTitle = 2131230761;
		public static final int citySearchMessage = 2131230770;
		public static final int clickInputCourtStr = 2131230866;
		public static final int clickInputDateStr = 2131230867;
		public static final int clickInputMessageStr = 2131230865;
		public static final int clickInputStr = 2131230864;
		public static final int commentAllStr = 2131230775;
		public static final int commentCaddieStr = 2131230778;
		public static final int commentCateringStr = 2131230780;
		public static final int commentClubStr = 2131230779;
		public static final int commentComment = 2131230774;
		public static final int commentGreenStr = 2131230777;
		public static final int commentLaneStr = 2131230776;
		public static final int commentRecently = 2131230773;
		public static final int comment_on_content_et = 2131230882;
		public static final int comment_on_submit_bt = 2131230883;
		public static final int comment_on_title_tv = 2131230884;
		public static final int common_back_and_save_button = 2131230729;
		public static final int common_back_button = 2131230728;
		public static final int common_computing = 2131230736;
		public static final int common_delete = 2131230738;
		public static final int common_gps_init = 2131230735;
		public static final int common_image_desc = 2131230731;
		public static final int common_photo_send = 2131230734;
		public static final int common_save_button = 2131230730;
		public static final int common_stadium = 2131230733;
		public static final int common_waiting_please = 2131230732;
		public static final int common_yuan = 2131230737;
		public static final int confirmationOrderButtonStr = 2131230854;
		public static final int confirmationOrderTitleStr = 2131230853;
		public static final int consumeActivityDateStr = 2131230848;
		public static final int consumeActivityDetailsStr = 2131230851;
		public static final int consumeActivityMoneyStr = 2131230850;
		public static final int consumeActivityMoreStr = 2131230852;
		public static final int consumeActivityProjectStr = 2131230849;
		public static final int consumeManagementStr = 2131230841;
		public static final int consumeRecordStr = 2131230846;
		public static final int consumeRecordTotalStr = 2131230847;
		public static final int courtChooseLeft = 2131230814;
		public static final int courtChooseRight = 2131230815;
		public static final int courtChooseTitle = 2131230813;
		public static final int dating_game_title = 2131230963;
		public static final int error_member_take_pics = 2131230741;
		public static final int error_msg_inner = 2131230754;
		public static final int error_msg_mobile_pwd = 2131230744;
		public static final int error_msg_mobile_verify_code = 2131230743;
		public static final int error_msg_net_fail = 2131230756;
		public static final int error_msg_old_pwd_fail = 2131230750;
		public static final int error_msg_order_delete = 2131230749;
		public static final int error_msg_order_not_exist = 2131230751;
		public static final int error_msg_parse_json = 2131230755;
		public static final int error_msg_repeat_comment = 2131230747;
		public static final int error_msg_repeat_order = 2131230746;
		public static final int error_msg_server = 2131230752;
		public static final int error_msg_site_not_exist = 2131230748;
		public static final int error_msg_token_invalid = 2131230745;
		public static final int error_msg_unknown = 2131230753;
		public static final int error_msg_user_exist = 2131230742;
		public static final int favorite_cancel_fail = 2131230809;
		public static final int favorite_cancel_success = 2131230808;
		public static final int favorite_site_not_exist = 2131230812;
		public static final int favorite_submit_fail = 2131230811;
		public static final int favorite_submit_success = 2131230810;
		public static final int findOrderTitleStr = 2131230933;
		public static final int find_key_content = 2131230925;
		public static final int find_key_new_key = 2131230927;
		public static final int find_key_text = 2131230926;
		public static final int find_key_verification_code = 2131230928;
		public static final int gameScore = 2131230837;
		public static final int game_score_list = 2131230938;
		public static final int game_score_title = 2131230939;
		public static final int gold_time_title = 2131230937;
		public static final int golfClubSearchMessage = 2131230771;
		public static final int golfCompany = 2131230758;
		public static final int golfEdition = 2131230757;
		public static final int golfMemberRegistered = 2131230759;
		public static final int golf_club_favorite_empty_message_str = 2131230786;
		public static final int golf_club_history_empty_message_str = 2131230787;
		public static final int golf_club_message_str = 2131230785;
		public static final int golfclub_search_title = 2131230764;
		public static final int hot_city_list = 2131230935;
		public static final int hot_phone_num = 2131230725;
		public static final int index_city_list = 2131230936;
		public static final int inputResultDefaultActDate = 2131230880;
		public static final int inputResultDefaultSelectSiteTypeTitle = 2131230881;
		public static final int inputResultDefaultSiteName = 2131230879;
		public static final int inputResultHasNoOrder = 2131230878;
		public static final int inputResultHasOrder = 2131230877;
		public static final int inputResultsExperienceMessageStr = 2131230876;
		public static final int inputResultsExperienceStr = 2131230875;
		public static final int inputResultsGreenStr = 2131230871;
		public static final int inputResultsHoleNumStr = 2131230869;
		public static final int inputResultsLaneStr = 2131230870;
		public static final int inputResultsOutstandingMessageStr = 2131230874;
		public static final int inputResultsOutstandingStr = 2131230873;
		public static final int inputResultsStr = 2131230863;
		public static final int inputResultsTotalParNumStr = 2131230872;
		public static final int inputResultsTotalScoreStr = 2131230868;
		public static final int memberCenterTitleStr = 2131230836;
		public static final int memberConsumeTotalStr = 2131230844;
		public static final int memberRecordStr = 2131230845;
		public static final int memberReservedBalanceStr = 2131230843;
		public static final int memberReservedCurrBalanceStr = 2131230842;
		public static final int memberShip = 2131230840;
		public static final int member_center_home_information = 2131230887;
		public static final int member_center_home_land = 2131230885;
		public static final int member_center_home_management = 2131230886;
		public static final int member_center_home_order_history = 2131230888;
		public static final int member_ship_info = 2131230942;
		public static final int member_ship_list = 2131230940;
		public static final int member_ship_release = 2131230944;
		public static final int member_ship_release_update = 2131230946;
		public static final int moreBackStr = 2131230917;
		public static final int moreDialogMessageStr = 2131230919;
		public static final int moreGradeStr = 2131230913;
		public static final int moreNearbySiteStr = 2131230915;
		public static final int moreOpinionStr = 2131230914;
		public static final int moreRecommendStr = 2131230911;
		public static final int moreTelephoneStr = 2131230916;
		public static final int moreTitleStr = 2131230910;
		public static final int morePromptStr = 2131230918;
		public static final int nearby_city_str = 2131230740;
		public static final int nearby_str = 2131230739;
		public static final int orderBalkDateStr = 2131230826;
		public static final int orderCommentStr = 2131230834;
		public static final int orderDetail = 2131230838;
		public static final int orderMapButtonStr = 2131230823;
		public static final int orderNum = 2131230818;
		public static final int orderPayButtonStr = 2131230822;
		public static final int orderPhoneNumStr = 2131230828;
		public static final int orderReserveDateStr = 2131230825;
		public static final int orderReservePersonNumStr = 2131230830;
		public static final int orderReservePersonStr = 2131230827;
		public static final int orderResultsStr = 2131230835;
		public static final int orderRight = 2131230816;
		public static final int orderShareButtonStr = 2131230821;
		public static final int orderState = 2131230819;
		public static final int orderTitle = 2131230817;
		public static final int orderUnitPriceStr = 2131230829;
		public static final int orderUnsubscribe = 2131230820;
		public static final int orderWeatherButtonStr = 2131230824;
		public static final int order_fail_teeTime = 2131230861;
		public static final int order_successful_contact_top = 2131230855;
		public static final int order_successful_rest = 2131230856;
		public static final int order_successful_share = 2131230858;
		public static final int order_successful_teeTime = 2131230860;
		public static final int order_successful_title = 2131230859;
		public static final int order_successful_view = 2131230857;
		public static final int personalConsumeAgeStr = 2131230893;
		public static final int personalConsumeAreaStr = 2131230898;
		public static final int personalConsumeCancelStr = 2131230907;
		public static final int personalConsumeDifferencePointStr = 2131230901;
		public static final int personalConsumeEducationStr = 2131230896;
		public static final int personalConsumeIndustryStr = 2131230894;
		public static final int personalConsumeMailboxStr = 2131230897;
		public static final int personalConsumeManStr = 2131230903;
		public static final int personalConsumeMicrobloggingStr = 2131230899;
		public static final int personalConsumeNameStr = 2131230889;
		public static final int personalConsumeNickNameStr = 2131230890;
		public static final int personalConsumeOkStr = 2131230906;
		public static final int personalConsumePhoneNumStr = 2131230891;
		public static final int personalConsumePositionStr = 2131230895;
		public static final int personalConsumeResultsStr = 2131230902;
		public static final int personalConsumeSexMessageStr = 2131230905;
		public static final int personalConsumeSexStr = 2131230892;
		public static final int personalConsumeVantagesStr = 2131230900;
		public static final int personalConsumeWeManStr = 2131230904;
		public static final int please_enter_your_mobile_number = 2131230934;
		public static final int pole_info = 2131230943;
		public static final int pole_list = 2131230941;
		public static final int pole_release = 2131230945;
		public static final int pole_release_error_take_pic = 2131230947;
		public static final int pull_to_refresh_pull_label = 2131230720;
		public static final int pull_to_refresh_refreshing_label = 2131230722;
		public static final int pull_to_refresh_release_label = 2131230721;
		public static final int recommendChoosesFriendsStr = 2131230921;
		public static final int recommendMessage_1_Str = 2131230922;
		public static final int recommendMessage_2_Str = 2131230923;
		public static final int recommendSendStr = 2131230924;
		public static final int recommendTitleStr = 2131230920;
		public static final int registered_title_name = 2131230727;
		public static final int removeItem = 2131230964;
		public static final int reserveChange = 2131230769;
		public static final int reserveCity = 2131230765;
		public static final int reservePopNum = 2131230767;
		public static final int reserveSearch = 2131230768;
		public static final int reserveTime = 2131230766;
		public static final int reserveTitle = 2131230760;
		public static final int resultAddNewRecordStr = 2131230909;
		public static final int resultRecord = 2131230839;
		public static final int resultRecordStr = 2131230908;
		public static final int resultsRecordTitle = 2131230862;
		public static final int scoring_control_push = 2131230960;
		public static final int scoring_control_scoring = 2131230959;
		public static final int scoring_golfers_name = 2131230958;
		public static final int scoring_site_name = 2131230955;
		public static final int scoring_start = 2131230962;
		public static final int scoring_summary_next = 2131230961;
		public static final int scoring_time_name = 2131230956;
		public static final int scoring_type_name = 2131230957;
		public static final int shareQrCode = 2131230912;
		public static final int showImageTitle = 2131230763;
		public static final int stadium_details_address = 2131230796;
		public static final int stadium_details_address_content = 2131230797;
		public static final int stadium_details_facilities = 2131230805;
		public static final int stadium_details_facilities_content = 2131230806;
		public static final int stadium_details_introduce = 2131230800;
		public static final int stadium_details_introduce_content = 2131230801;
		public static final int stadium_details_introduce_show = 2131230803;
		public static final int stadium_details_introduce_show_content = 2131230804;
		public static final int stadium_details_read_more_content = 2131230802;
		public static final int stadium_details_route = 2131230798;
		public static final int stadium_details_route_content = 2131230799;
		public static final int stadium_details_title = 2131230807;
		public static final int title_orderList_text = 2131230795;
		public static final int umeng_common_action_cancel = 2131230969;
		public static final int umeng_common_action_continue = 2131230968;
		public static final int umeng_common_action_info_exist = 2131230965;
		public static final int umeng_common_action_pause = 2131230967;
		public static final int umeng_common_download_failed = 2131230972;
		public static final int umeng_common_download_notification_prefix = 2131230970;
		public static final int umeng_common_info_interrupt = 2131230966;
		public static final int umeng_common_network_break_alert = 2131230971;
		public static final int weatherForecastTitle = 2131230762;
		public static final int xlistview_footer_hint_normal = 2131230953;
		public static final int xlistview_footer_hint_ready = 2131230954;
		public static final int xlistview_header_hint_loading = 2131230951;
		public static final int xlistview_header_hint_normal = 2131230949;
		public static final int xlistview_header_hint_ready = 2131230950;
		public static final int xlistview_header_last_time = 2131230952;
	}

	public static final class style {
		public static final int AnimationActivity = 2131296263;
		public static final int CreateGameRadioButtonStyle = 2131296269;
		public static final int GameParticipantNumberTextView = 2131296270;
		public static final int GameTheme = 2131296266;
		public static final int KeyTextViewStyle = 2131296271;
		public static final int SiteDetailKeyTextViewStyle = 2131296274;
		public static final int SiteDetailValueTextStyle = 2131296275;
		public static final int ThemeActivity = 2131296262;
		public static final int Theme_Android123 = 2131296265;
		public static final int TransparentDialog = 2131296267;
		public static final int UserProfileToggleButtonStyle = 2131296273;
		public static final int ValueEditTextStyle = 2131296272;
		public static final int detailsroomratingbar = 2131296258;
		public static final int room_big_ratingbar = 2131296264;
		public static final int room_h_ratingbar = 2131296259;
		public static final int room_l_ratingbar = 2131296260;
		public static final int roomratingbar = 2131296257;
		public static final int roomratingbars = 2131296261;
		public static final int spinner_style = 2131296268;
		public static final int transparent = 2131296256;
	}

	/**
	 * Animation IDs share type byte 0x04, with entries 0x0000 to 0x0005 in order.
	 */
	public static final class anim {

		// anim
		public static final int anim_enter = 0x7f040000;
		public static final int anim_exit = 0x7f040001;
		public static final int back_enter = 0x7f040002;
		public static final int back_exit = 0x7f040003;
		public static final int from_left_anim = 0x7f040004;
		public static final int from_right_anim = 0x7f040005;;
	}

	/**
	 * Array IDs use type byte 0x05 and must match the packaged resources.
	 */
	public static final class array {

		// order_type
		public static final int orderType = 0x7f050000;
		public static final int UMageList = 0x7f050001;
		public static final int UMgenderList = 0x7f050002;
	
	
	}

	/**
	 * Attribute IDs (type 0x01) are out of numeric order: layout_newLine is 0x7f010011, below
	 * layout_horizontalSpacing's 0x7f010012. Each value must stay unique and match the packaged
	 * resource table.
	 */
	public static final class attr {

		public static final int debugDraw = 0x7f010010;
		public static final int layout_horizontalSpacing = 0x7f010012;
		public static final int layout_newLine = 0x7f010011;
		public static final int layout_verticalSpacing = 0x7f010013;
		public static final int d_width = 0x7f010004;
		public static final int d_height = 0x7f010005;
		public static final int imageWidth = 0x7f010006;
		public static final int imageHeight = 0x7f010007;
		public static final int withReflection = 0x7f010008;
		public static final int reflectionGap = 0x7f010009;
		public static final int imageReflectionRatio = 0x7f01000a;
		public static final int hasStickyHeaders = 0x7f01000b;
		public static final int isDrawingListUnderStickyHeader = 0x7f01000c;
		public static final int horizontalSpacing = 0x7f01000d;
		public static final int verticalSpacing = 0x7f01000e;
		public static final int orientation = 0x7f01000f;
		public static final int adapterViewBackground = 0x7f010000;
		public static final int headerBackground = 0x7f010001;
		public static final int headerTextColor = 0x7f010002;
		public static final int mode = 0x7f010003;
	
	}

	/**
	 * Color IDs follow 0x7fTTEEEE: package 0x7f, type 0x07, then the entry index. For example,
	 * transparent is 0x7f070017, which is entry 23. A value that differs from the packaged resource
	 * table makes Resources lookups return another color or throw Resources.NotFoundException.
	 */
	public static final class color {

		public static final int white = 0x7f070000;
		/**
		 * Entry 0x17 sits between note_gray (0x16) and half_transparent (0x18), so source order does
		 * not track ID order.
		 */
		public static final int transparent = 0x7f070017;
	
		public static final int blue_custom = 0x7f07002e;

		public static final int article = 0x7f070006;
		public static final int dark = 0x7f070004;
		public static final int desc = 0x7f070005;
		public static final int gray = 0x7f070007;
		public static final int green = 0x7f07000b;
	
		public static final int golf_club_list_item_title_color = 0x7f07001d;
		public static final int golf_club_list_item_history_price_color = 0x7f07001c;
		public static final int golf_club_list_item_thumbnail_text_color = 0x7f07001b;
	
		/**
		 * black1 (0x2b) falls between buttonbeijing (0x2a) and grey (0x2c), not next to black (0x01).
		 */
		public static final int black1 = 0x7f07002b;

		public static final int black = 0x7f070001;
		public static final int title = 0x7f070002;
		public static final int text = 0x7f070003;
		public static final int silver = 0x7f070008;
		public static final int header = 0x7f070009;
		public static final int half_round = 0x7f07000a;
		public static final int dark_green = 0x7f07000c;
		public static final int sk_disable = 0x7f07000d;
		public static final int gallery_bg = 0x7f07000e;
		public static final int yellow = 0x7f07000f;
		public static final int yellow_custom = 0x7f070010;
		public static final int yellow_deep = 0x7f070011;
		public static final int yellow_middle = 0x7f070012;
		public static final int blau = 0x7f070013;
		public static final int home_list_color = 0x7f070014;
		public static final int spikearedetail_productname_color = 0x7f070015;
		public static final int note_gray = 0x7f070016;
		public static final int half_transparent = 0x7f070018;
		public static final int golf_club_list_item_thumbnail_stroke = 0x7f070019;
		public static final int golf_club_list_item_thumbnail_bg = 0x7f07001a;
		public static final int golf_club_list_item_current_price_color = 0x7f07001e;
		public static final int golf_club_list_item_bottom_line = 0x7f07001f;
		public static final int add_record_item = 0x7f070020;
		public static final int record_list_item_bg = 0x7f070021;
		public static final int input_record_btn_font_color = 0x7f070022;
		public static final int color_white = 0x7f070023;
		public static final int block_mask = 0x7f070024;
		public static final int member_ship_info_text_color = 0x7f070025;
		public static final int purple_button_normal = 0x7f070026;
		public static final int purple_button_pressed = 0x7f070027;
		public static final int white_x = 0x7f070028;
		public static final int beijing = 0x7f070029;
		public static final int buttonbeijing = 0x7f07002a;
		public static final int grey = 0x7f07002c;
		public static final int grey_light = 0x7f07002d;
		public static final int blue_button_pressed = 0x7f07002f;
		public static final int blue_button_normal = 0x7f070030;
		public static final int pink_custom = 0x7f070031;
		public static final int yellow_avatar_background = 0x7f070032;
		public static final int button_text = 0x7f070033;
		public static final int radiobutton_games_filter_textcolor = 0x7f070034;

	}

	/**
	 * Attribute offsets and attribute id arrays of the custom styleables.
	 */
	public static final class styleable {
		public static final int CoverFlow_imageHeight = 1;
		public static final int CoverFlow_imageReflectionRatio = 4;
		public static final int CoverFlow_imageWidth = 0;
		public static final int CoverFlow_reflectionGap = 3;
		public static final int CoverFlow_withReflection = 2;
		public static final int Def_d_height = 1;
		public static final int Def_d_width = 0;
		public static final int FlowLayout_horizontalSpacing = 0;
		public static final int FlowLayout_verticalSpacing = 1;
		public static final int FlowLayout_orientation = 2;
		public static final int FlowLayout_debugDraw = 3;
		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
		public static final int FlowLayout_LayoutParams_layout_newLine = 0;
		public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
		public static final int PullToRefresh_adapterViewBackground = 0;
		public static final int PullToRefresh_headerBackground = 1;
		public static final int PullToRefresh_headerTextColor = 2;
		public static final int PullToRefresh_mode = 3;
		public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
		public static final int StickyListHeadersListView_android_padding = 1;
		public static final int StickyListHeadersListView_android_paddingLeft = 2;
		public static final int StickyListHeadersListView_android_paddingTop = 3;
		public static final int StickyListHeadersListView_android_paddingRight = 4;
		public static final int StickyListHeadersListView_android_paddingBottom = 5;
		public static final int StickyListHeadersListView_android_scrollbars = 6;
		public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
		public static final int StickyListHeadersListView_android_clipToPadding = 8;
		public static final int StickyListHeadersListView_android_listSelector = 9;
		public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
		public static final int StickyListHeadersListView_android_scrollingCache = 11;
		public static final int StickyListHeadersListView_android_transcriptMode = 12;
		public static final int StickyListHeadersListView_android_cacheColorHint = 13;
		public static final int StickyListHeadersListView_android_divider = 14;
		public static final int StickyListHeadersListView_android_dividerHeight = 15;
		public static final int StickyListHeadersListView_android_choiceMode = 16;
		public static final int StickyListHeadersListView_android_fastScrollEnabled = 17;
		public static final int StickyListHeadersListView_android_overScrollMode = 18;
		public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 19;
		public static final int StickyListHeadersListView_android_requiresFadingEdge = 20;
		public static final int StickyListHeadersListView_hasStickyHeaders = 21;
		public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 22;
		public static final int[] CoverFlow = {
			0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
			0x7f01000a
		};
		public static final int[] Def = {
			0x7f010004, 0x7f010005
		};
		public static final int[] FlowLayout = {
			0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
		};
		public static final int[] FlowLayout_LayoutParams = {
			0x7f010011, 0x7f010012, 0x7f010013
		};
		public static final int[] PullToRefresh = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
		};
		public static final int[] StickyListHeadersListView = {
			android.R.attr.scrollbarStyle, android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop,
			android.R.attr.paddingRight, android.R.attr.paddingBottom, android.R.attr.scrollbars, android.R.attr.fadingEdgeLength,
			android.R.attr.clipToPadding, android.R.attr.listSelector, android.R.attr.drawSelectorOnTop, android.R.attr.scrollingCache,
			android.R.attr.transcriptMode, android.R.attr.cacheColorHint, android.R.attr.divider, android.R.attr.dividerHeight,
			android.R.attr.choiceMode, android.R.attr.fastScrollEnabled, android.R.attr.overScrollMode, android.R.attr.fastScrollAlwaysVisible,
			android.R.attr.requiresFadingEdge, 0x7f01000b, 0x7f01000c
		};
	}

}
