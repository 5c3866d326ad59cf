package com.sdk.tysdk.bean;

/** The game's discount and the scene it applies in. */
public class DiscountInformationBean {

    /**
     * Null-check getDiscount before reading the scene.
     */
    public static class Discount {
        private String scene;

        public String getScene() {
            return scene;
        }
    }

    private Discount discount;

    public Discount getDiscount() {
        return discount;
    }
}
