package stubserver;

/** Test setup only: reads and sets what the replacement backend keeps for its users. */
public final class TestAccess {

    private TestAccess() {
    }

    /** Puts money into the wallet of the user with this phone number. */
    public static void credit(CarAdsBackend backend, String tel, double amount) {
        backend.userByTel(tel).put("balance", backend.balanceOf(tel) + amount);
    }

    /** The c_id of the user's certified car. */
    public static String carId(CarAdsBackend backend, String uid) {
        return (String) backend.carOf(uid).get("c_id");
    }
}
