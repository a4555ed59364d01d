/*
 * Enum codes for an ECR link. ConnectType names the transport, BT or HOST, and ConnectState the
 * link's current state. Each constant carries a fixed int that is read back through getValue.
 */
package com.tordedex.financial.constant;

public class ConstantEcr {

    // 连接类型
    public enum ConnectType {
        BT(0),
        HOST(1)
        ;

        private final int value;
        private ConnectType(int val) {
            value = val;
        }
        public int getValue() {
            return this.value;
        }
    }

    // 连接状态
    public enum ConnectState {

        // 空闲[等待连接、接收数据]
        IDLE(0x01),

        // 服务器创建错误
        SERVER_CREATE_ERROR(0x02),

        // 服务器等待监听
        SERVER_LISTENING(0x03),

        // 连接错误
        CONNECTION_ERROR(0x04),

        // 已经连接
        CONNECTED(0x05),

        // 读取数据错误
        READ_ERROR(0x06),

        // 写数据错误
        WRITE_ERROR(0x07),

        // 连接超时
        CONNECT_TIMEOUT(0x08),

        // 断开连接
        DISCONNECTED(0x99);

        /**
         * The state codes run 0x01 to 0x08 in order, then DISCONNECTED jumps to 0x99. No lookup
         * from an int back to a state is defined.
         */
        private final int state;

        private ConnectState(int val) {
            state = val;
        }

        public int getValue() {
            return this.state;
        }
    }



}
