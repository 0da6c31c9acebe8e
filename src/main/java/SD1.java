/**
 * 2次関数を最急降下法を用いて最適化するクラス
 */
public class SD1 {
    public static double X=5, Y=11;

    public static void main(String[] args) {
        SD1 test = new SD1();
    }
    
    /**
     * Gradient descent from (0,0) toward (X,Y)=(5,11). Each step gives x1=0.8*x0+0.2*X, so f
     * shrinks by 0.64 from 146 and first drops below 0.01 after 22 steps, breaking at i=21.
     */
    SD1(){
        double x0=0,y0=0;
        for(int i=0;i<100;i++){
            double[] gradF=getGradF(x0,y0);
            double t=0.1;
            System.out.println("x"+i+":"+x0+", y"+i+":"+y0);
            double x1=x0-t*gradF[0];
            double y1=y0-t*gradF[1];
            double e=0.01;
            if(f(x1, y1)<e){
                x0=x1;
                y0=y1; 
                System.out.println("x:"+x0+", y"+":"+y0);
                break;
            }
            x0=x1;
            y0=y1; 
        }
    }
    
    //点(x,y)における関数の値を求める
    static double f(double x, double y) {
        // Minimum 0 at (X,Y); the loop stops on this value, not on the gradient.
        return Math.pow(X-x,2)+Math.pow(Y-y,2);
    }
    
    //点(x,y)における勾配を求める
    static double[] getGradF(double x0, double y0) {
        double dx = 2*(x0-X), dy = 2*(y0-Y);
        double[] result = {dx,dy};
        return result;
    }
}
