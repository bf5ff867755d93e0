/*
 * Holds integer resource IDs as constants, grouped into flag IDs and string IDs that other code
 * looks up. Most are blank finals set in static blocks. Those are not compile-time constants, so
 * code that uses them reads the value at runtime instead of having it copied in.
 */
package kr.co.sysavan.sspatcher;

public final class ResourceIds {
    /**
     * All three IDs here are assigned in the static block below.
     */
    public static final class FlagIds {
        public static final int sspatcher_ssipdp_use_check_signature;
        public static final int sspatcher_ssudid_use_external_force;
        public static final int sspatcher_ssudid_use_external_under_android_m;

        static {
            sspatcher_ssipdp_use_check_signature = 0x7f060008;
            sspatcher_ssudid_use_external_force = 0x7f060009;
            sspatcher_ssudid_use_external_under_android_m = 0x7f06000a;
        }
    }
    /**
     * Mixes both styles: the network IDs are set where they are declared, and the rest are set in
     * the static block.
     */
    public static final class StringIds {
        public static final int sspatcher_check_update;
        public static final int sspatcher_dlg_cancel;
        public static final int sspatcher_dlg_confirm;
        public static final int sspatcher_dlg_exit;
        public static final int sspatcher_dlg_retry;
        public static final int sspatcher_dlg_update;
        public static final int sspatcher_fatal_dlg_title;
        public static final int sspatcher_fatal_failed_to_connect_to_server;
        /**
         * These five are constant expressions, so javac copies their values into the classes that
         * use them. Changing one requires recompiling those classes.
         */
        public static final int sspatcher_network_airplane = 0x7f05003f;
        public static final int sspatcher_network_file_invalid = 0x7f050040;
        public static final int sspatcher_network_file_not_downloaded = 0x7f050041;
        public static final int sspatcher_network_not_available = 0x7f050042;
        public static final int sspatcher_network_timeout = 0x7f050043;
        public static final int sspatcher_notice_dlg_title;
        public static final int sspatcher_patcher_updating_now;

        static {
            sspatcher_check_update = 0x7f050037;
            sspatcher_dlg_cancel = 0x7f050038;
            sspatcher_dlg_confirm = 0x7f050039;
            sspatcher_dlg_exit = 0x7f05003a;
            sspatcher_dlg_retry = 0x7f05003b;
            sspatcher_dlg_update = 0x7f05003c;
            sspatcher_fatal_dlg_title = 0x7f05003d;
            sspatcher_fatal_failed_to_connect_to_server = 0x7f05003e;
            sspatcher_notice_dlg_title = 0x7f050044;
            sspatcher_patcher_updating_now = 0x7f050045;
        }
    }
}
