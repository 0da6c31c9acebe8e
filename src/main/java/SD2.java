/**
 * Test run of gradient descent on a three-vertex chain starting at the origin, pulling each vertex
 * toward X,Y with weight w1 and each edge toward the length it has in X,Y with weight w2. Each
 * pass computes all gradients from the same positions, steps by 0.1, and stops once f of the new
 * positions is under 0.01 or after 100 passes. Each vertex gets the term of only one edge: the one
 * after it, or for the last vertex the one before it.
 */
public class SD2 {
    private static double w1 = 1, w2 = 1;

    public static void main(String[] args) {
        SD2 test = new SD2();
    }

    SD2(){
        double[] x={0,0,0},y={0,0,0};
        double[] X={0,4,0},Y={5,3,0};
        double[] lIdeal={4.5,4.8};
        double[] xt=new double[x.length];
        double[] yt=new double[y.length];
        for(int i=0;i<100;i++){
            System.out.println(i);
            for(int j=0;j<x.length;j++){
                double[] gradF=getGradF(x,y,X,Y,j);
                double t=0.1;
                System.out.println("x"+j+":"+x[j]+" ,y"+j+":"+y[j]);
                xt[j]=x[j]-t*gradF[0];
                yt[j]=y[j]-t*gradF[1];
            }
            double e=0.01;
            if(f(xt,yt,X,Y)<e){
                System.out.println();
                for(int j=0;j<x.length;j++){
                    System.out.println("x"+j+":"+xt[j]+" ,y"+j+":"+yt[j]);
                }
                return;
            }

            for(int j=0;j<x.length;j++){
                x[j]=xt[j];
                y[j]=yt[j];
            }
        }

    }

    //点(x,y)における関数の値を求める
    static double f(double[] x,double[] y,double[] X,double[] Y){
        double sum=0;
        double l=0,L=0;
        for(int i=0;i<x.length;i++){
            if(i==x.length-1){
                //最後の点は直前の辺の長さ(l,L)をそのまま使う
                sum+=w1*((x[i]-X[i])*(x[i]-X[i])+(y[i]-Y[i])*(y[i]-Y[i]))
                +w2*(l-L)*(l-L);
            }
            else{
                // Target length comes from the same edge of X,Y; for edge 0, from (0,5) to (4,3),
                // it is √20≈4.47.
                L=Math.sqrt((X[i]-X[i+1])*(X[i]-X[i+1])+(Y[i]-Y[i+1])*(Y[i]-Y[i+1]));
                l = Math.sqrt((x[i]-x[i+1])*(x[i]-x[i+1])+(y[i]-y[i+1])*(y[i]-y[i+1]));
                sum+=w1*((x[i]-X[i])*(x[i]-X[i])+(y[i]-Y[i])*(y[i]-Y[i]))
                +w2*(l-L)*(l-L);
            }

        }
        return sum;
    }

    //点(x,y)における勾配を求める
    static double[] getGradF(double[] x,double[] y,double[] X,double[] Y,int i){
        double l=0,L=0;
        double dx,dy;
        // The last vertex has no following edge, so it uses edge i-1.
        if(i==x.length-1){
            L=Math.sqrt((X[i]-X[i-1])*(X[i]-X[i-1])+(Y[i]-Y[i-1])*(Y[i]-Y[i-1]));
            l=Math.sqrt((x[i]-x[i-1])*(x[i]-x[i-1])+(y[i]-y[i-1])*(y[i]-y[i-1]));
            dx=w1*2*(x[i]-X[i]);
            dy=w1*2*(y[i]-Y[i]);
            if(l>0){
                dx+=w2*(2*(x[i]-x[i-1])-2*L*(x[i]-x[i-1])/l);
                dy+=w2*(2*(y[i]-y[i-1])-2*L*(y[i]-y[i-1])/l);
            }
        }
        else{
            L=Math.sqrt((X[i]-X[i+1])*(X[i]-X[i+1])+(Y[i]-Y[i+1])*(Y[i]-Y[i+1]));
            l = Math.sqrt((x[i]-x[i+1])*(x[i]-x[i+1])+(y[i]-y[i+1])*(y[i]-y[i+1]));
            dx=w1*2*(x[i]-X[i]);
            dy=w1*2*(y[i]-Y[i]);
            // All vertices start at the origin, so l is 0 and the edge term is skipped instead of
            // dividing by zero. On the first pass vertex 1 gets only (-8,-6) and moves to
            // (0.8,0.6).
            if(l>0){
                dx+=w2*(2*(x[i]-x[i+1])-2*L*(x[i]-x[i+1])/l);
                dy+=w2*(2*(y[i]-y[i+1])-2*L*(y[i]-y[i+1])/l);
            }
        }
        double[] result = {dx,dy};
        return result;
    }
}
