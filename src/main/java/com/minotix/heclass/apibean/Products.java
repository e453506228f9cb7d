package com.minotix.heclass.apibean;

import java.util.List;

/**
 * The products (packages) that can be ordered for a grade.
 */
public class Products {
    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {
        private String productKey;
        private String productName;
        private String productMoney;
        private String productUnit;
        private int productSubjectNumber;
        private List<ProductSubject> productSubject;

        public String getProductKey() {
            return productKey;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductMoney() {
            return productMoney;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public int getProductSubjectNumber() {
            return productSubjectNumber;
        }

        public List<ProductSubject> getProductSubject() {
            return productSubject;
        }

        public static class ProductSubject {
            private String id;
            private String image;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
