/*
 * Maps a message listing robots onto nested Java objects with Gson. A caller hands the full JSON
 * text to All_robot_infos.objectFromData. Gson then fills the top fields and, guided by each
 * field's declared type, builds the list of AllRobotInfoBean with their ButtonStatusBean,
 * StatusBean, BasicStatusBean, StatBean and RealPathInfoBean children. Every nested class also
 * offers its own objectFromData for parsing a fragment alone. The toString overrides chain down
 * the tree, except through StatusBean.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * Top-level message object. Gson matches JSON keys to these field names directly, since no naming
 * annotations are used, so renaming a field silently leaves it unfilled.
 */
public class All_robot_infos {

    /**
     * server_version : string
     * message_type : all_robot_infos
     * server_ip_address : ["ip1","ip2","ip3"]
     * all_robot_info  具体机器人信息
     */

    private String server_version;
    private String message_type;
    /**
     * Stays null, not empty, when the JSON has no server_ip_address key, so callers must check for
     * null before iterating.
     */
    private List<String> server_ip_address;
    /**
     * Gson reads the element type from this field's generic signature, so each array entry becomes
     * an AllRobotInfoBean rather than a map.
     */
    private List<AllRobotInfoBean> all_robot_info;

    /**
     * Builds a fresh Gson on each call and lets it fill the whole tree. It returns null for null
     * or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static All_robot_infos objectFromData(String str) {

        return new Gson().fromJson(str, All_robot_infos.class);
    }

    public String getServer_version() {
        return server_version;
    }

    public void setServer_version(String server_version) {
        this.server_version = server_version;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public List<String> getServer_ip_address() {
        return server_ip_address;
    }

    public void setServer_ip_address(List<String> server_ip_address) {
        this.server_ip_address = server_ip_address;
    }

    public List<AllRobotInfoBean> getAll_robot_info() {
        return all_robot_info;
    }

    public void setAll_robot_info(List<AllRobotInfoBean> all_robot_info) {
        this.all_robot_info = all_robot_info;
    }

    @Override
    public String toString() {
        // Lists print through their elements' toString, so every robot and its nested beans appear
        // inline.
        return "All_robot_infos{" +
                "server_version='" + server_version + '\'' +
                ", message_type='" + message_type + '\'' +
                ", server_ip_address=" + server_ip_address +
                ", all_robot_info=" + all_robot_info +
                '}';
    }

    /**
     * One robot's entry in all_robot_info. Keys in the JSON that have no matching field here are
     * skipped by Gson without error.
     */
    public static class AllRobotInfoBean {

        /**
         * button_status : {"emergency_button":0}
         * created_time : int
         * ip_address : string
         * id : 1
         * status : {"basic_status":{"odom":0,"base":0,"uwb":0,"laser":0},"loc_status":0,"move_status":1}
         * name : robot1
         * version : string
         * charge_status : 0
         * mac_address : string
         * stat : {"nav_count":int,"dist":float,"time":float}
         * uptime : float
         * obd : str
         * real_path_info : [{"x":float,"y":float}]
         */

        private ButtonStatusBean button_status;
        /**
         * Declared double so that an integer such as 12 and a fractional value such as 12.5 both
         * parse; 12 is held as 12.0.
         */
        private double created_time;
        private String ip_address;
        /**
         * Int fields such as id stay 0 when their key is missing, so 0 cannot be told apart from
         * an absent value. A fractional number such as 1.5 in an int field makes parsing fail.
         */
        private int id;
        private StatusBean status;
        private String name;
        private String version;
        private int charge_status;
        private String mac_address;
        private StatBean stat;
        private double uptime;
        private String obd;
        /**
         * Points keep the order of the JSON array, and the list is null when the key is absent.
         */
        private List<RealPathInfoBean> real_path_info;

        /**
         * Parses a single robot object on its own, for example one array element taken out of a
         * larger message, with the same null and error behaviour as the outer objectFromData.
         */
        public static AllRobotInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, AllRobotInfoBean.class);
        }

        public ButtonStatusBean getButton_status() {
            return button_status;
        }

        public void setButton_status(ButtonStatusBean button_status) {
            this.button_status = button_status;
        }

        public double getCreated_time() {
            return created_time;
        }

        public void setCreated_time(double created_time) {
            this.created_time = created_time;
        }

        public String getIp_address() {
            return ip_address;
        }

        public void setIp_address(String ip_address) {
            this.ip_address = ip_address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getCharge_status() {
            return charge_status;
        }

        public void setCharge_status(int charge_status) {
            this.charge_status = charge_status;
        }

        public String getMac_address() {
            return mac_address;
        }

        public void setMac_address(String mac_address) {
            this.mac_address = mac_address;
        }

        public StatBean getStat() {
            return stat;
        }

        public void setStat(StatBean stat) {
            this.stat = stat;
        }

        public double getUptime() {
            return uptime;
        }

        public void setUptime(double uptime) {
            this.uptime = uptime;
        }

        public List<RealPathInfoBean> getReal_path_info() {
            return real_path_info;
        }

        public void setReal_path_info(List<RealPathInfoBean> real_path_info) {
            this.real_path_info = real_path_info;
        }

        public String getObd() {
            return obd;
        }

        public void setObd(String obd) {
            this.obd = obd;
        }

        /**
         * Nested beans and lists are concatenated with their own toString, and a missing one
         * prints as null rather than throwing.
         */
        @Override
        public String toString() {
            return "AllRobotInfoBean{" +
                    "button_status=" + button_status +
                    ", created_time=" + created_time +
                    ", ip_address='" + ip_address + '\'' +
                    ", id=" + id +
                    ", status=" + status +
                    ", name='" + name + '\'' +
                    ", version='" + version + '\'' +
                    ", charge_status=" + charge_status +
                    ", mac_address='" + mac_address + '\'' +
                    ", stat=" + stat +
                    ", uptime=" + uptime +
                    ", obd='" + obd + '\'' +
                    ", real_path_info=" + real_path_info +
                    '}';
        }

        /**
         * Holds only emergency_button; other keys inside button_status are ignored.
         */
        public static class ButtonStatusBean {

            /**
             * emergency_button : 0
             */

            private int emergency_button;

            /**
             * Each nested bean has its own objectFromData, and each call creates a new Gson
             * instance.
             */
            public static ButtonStatusBean objectFromData(String str) {

                return new Gson().fromJson(str, ButtonStatusBean.class);
            }

            public int getEmergency_button() {
                return emergency_button;
            }

            public void setEmergency_button(int emergency_button) {
                this.emergency_button = emergency_button;
            }

            @Override
            public String toString() {
                return "ButtonStatusBean{" +
                        "emergency_button=" + emergency_button +
                        '}';
            }
        }

        /**
         * StatusBean does not override toString, so inside AllRobotInfoBean.toString it prints as
         * its class name and hash code, not its fields.
         */
        public static class StatusBean {

            /**
             * basic_status : {"odom":0,"base":0,"uwb":0,"laser":0}
             * loc_status : 0
             * move_status : 1
             */

            private BasicStatusBean basic_status;
            /**
             * loc_status and move_status are plain int codes whose meanings are not defined here;
             * both default to 0.
             */
            private int loc_status;
            private int move_status;

            public static StatusBean objectFromData(String str) {

                return new Gson().fromJson(str, StatusBean.class);
            }

            public BasicStatusBean getBasic_status() {
                return basic_status;
            }

            public void setBasic_status(BasicStatusBean basic_status) {
                this.basic_status = basic_status;
            }

            public int getLoc_status() {
                return loc_status;
            }

            public void setLoc_status(int loc_status) {
                this.loc_status = loc_status;
            }

            public int getMove_status() {
                return move_status;
            }

            public void setMove_status(int move_status) {
                this.move_status = move_status;
            }

            /**
             * Four int flags nested under status.basic_status, each defaulting to 0 when absent.
             */
            public static class BasicStatusBean {

                /**
                 * odom : 0
                 * base : 0
                 * uwb : 0
                 * laser : 0
                 */

                private int odom;
                private int base;
                private int uwb;
                private int laser;

                /**
                 * Lets a basic_status fragment be parsed alone; for example
                 * {"odom":0,"base":0,"uwb":0,"laser":0} gives all four fields 0.
                 */
                public static BasicStatusBean objectFromData(String str) {

                    return new Gson().fromJson(str, BasicStatusBean.class);
                }

                public int getOdom() {
                    return odom;
                }

                public void setOdom(int odom) {
                    this.odom = odom;
                }

                public int getBase() {
                    return base;
                }

                public void setBase(int base) {
                    this.base = base;
                }

                public int getUwb() {
                    return uwb;
                }

                public void setUwb(int uwb) {
                    this.uwb = uwb;
                }

                public int getLaser() {
                    return laser;
                }

                public void setLaser(int laser) {
                    this.laser = laser;
                }

                @Override
                public String toString() {
                    return "BasicStatusBean{" +
                            "odom=" + odom +
                            ", base=" + base +
                            ", uwb=" + uwb +
                            ", laser=" + laser +
                            '}';
                }
            }
        }

        /**
         * Counters under stat. nav_count must be a whole number, while dist and time take
         * fractional values.
         */
        public static class StatBean {

            /**
             * nav_count : 9
             * dist : 382.42791750004234
             * time : 516.5788000114262
             */

            private int nav_count;
            /**
             * dist and time are double, so fractional values like the sample 382.42791750004234
             * keep their fraction, and an integer 5 in the JSON reads as 5.0.
             */
            private double dist;
            private double time;

            public static StatBean objectFromData(String str) {

                return new Gson().fromJson(str, StatBean.class);
            }

            public int getNav_count() {
                return nav_count;
            }

            public void setNav_count(int nav_count) {
                this.nav_count = nav_count;
            }

            public double getDist() {
                return dist;
            }

            public void setDist(double dist) {
                this.dist = dist;
            }

            public double getTime() {
                return time;
            }

            public void setTime(double time) {
                this.time = time;
            }

            @Override
            public String toString() {
                return "StatBean{" +
                        "nav_count=" + nav_count +
                        ", dist=" + dist +
                        ", time=" + time +
                        '}';
            }
        }

        /**
         * One point of real_path_info. x and y default to 0.0 when a key is missing, which cannot
         * be told apart from a real point at the origin.
         */
        public static class RealPathInfoBean {

            /**
             * x : float
             * y : float
             */

            private double x;
            private double y;

            /**
             * Parses one point such as {"x":1.5,"y":-2} into x 1.5 and y -2.0.
             */
            public static RealPathInfoBean objectFromData(String str) {

                return new Gson().fromJson(str, RealPathInfoBean.class);
            }

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }

            @Override
            public String toString() {
                return "RealPathInfoBean{" +
                        "x=" + x +
                        ", y=" + y +
                        '}';
            }
        }
    }
}
