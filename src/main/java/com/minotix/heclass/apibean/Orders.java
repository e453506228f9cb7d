package com.minotix.heclass.apibean;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class Orders {
    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {
        private String orderKey;
        private String orderNo;
        private String orderTime;
        private String orderProductName;
        private String orderPrice;
        private String orderUnit;
        private String orderMoney;
        private String orderGradeText;
        private String orderStatus;
        private String orderStatusText;
        private String orderPayStatus;
        private String orderPayStatusText;
        private String orderStart;
        private String orderEnd;
        private List<OrderSubjectBean> orderSubject;

        public String getOrderKey() {
            return orderKey;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderProductName() {
            return orderProductName;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderUnit() {
            return orderUnit;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getOrderGradeText() {
            return orderGradeText;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusText() {
            return orderStatusText;
        }

        public String getOrderPayStatus() {
            return orderPayStatus;
        }

        public String getOrderPayStatusText() {
            return orderPayStatusText;
        }

        public String getOrderStart() {
            return orderStart;
        }

        public String getOrderEnd() {
            return orderEnd;
        }

        public List<OrderSubjectBean> getOrderSubject() {
            return orderSubject;
        }

        public static class OrderSubjectBean {
            private String value;
            private String image;

            public String getValue() {
                return value;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
