package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * 伺服器種類
 */
public enum ServerType {
    /**
     * Server codes start at 20, so use getType(), not ordinal(), when a server code is needed.
     */
    Beta(20),
    Stage(21),
    Prod(22);

    private int type;

    ServerType(int type){
        this.type = type;
    }

    /**
     * 取得伺服器碼
     *
     * Beta 伺服器 : 20
     * Stage 伺服器 : 21
     * Prod 伺服器 : 22
     * @return 伺服器碼
     */
    public int getType(){
        return type;
    }

}
