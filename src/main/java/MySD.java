/* 
 * FSORを行った多角形を最急降下法でシェイプアップするクラス．
 * x,y: 多角形の頂点座標（入力，最適化中に上書きされる）
 * X,Y: 比較のための多角形の初期形状
 * lIdeal: 多角形の各辺の理想的な長さ
*/

public class MySD {
    /**
     * Reshapes an open chain of vertices by steepest descent so each edge approaches its lIdeal
     * length while staying near the starting shape X,Y. method steps every vertex by 0.1 times its
     * getGradF gradient, all computed from the same positions, and stops once distance of the
     * stacked gradients falls below 0.001. The first two and last two vertices have zero gradient,
     * so they stay where method put them. x and y are overwritten, and lIdeal needs x.length-1
     * entries.
     */
    private static double w1 = 0.001;
    /**
     * Weight of the edge-length error; with w1 a thousand times smaller, the pull back toward X,Y
     * barely counts against it.
     */
    private static double w2 = 1.0;
    /**
     * 多角形を自動でシェイピングする
     * @param x,y  多角形の変化する頂点座標
     * @param X,Y  比較のための多角形の初期化形状
     * @param lIdeal  多角形の各辺の理想的な長さ
     */
    public static void method(double[] x,double[] y,double[] X,double[] Y,double[] lIdeal){
        double[] xt=new double[x.length];
        double[] yt=new double[y.length];
        //両端の隣の頂点を，端点から理想的な長さだけx方向にずらして配置
        x[1]=x[0]+lIdeal[0];
        x[x.length-2]=x[x.length-1]+lIdeal[lIdeal.length-1];
        for(int i=0;i<1000;i++){
            double[] thr=new double[2*x.length];
            //勾配と頂点移動量を計算
            int iThr=0;
            for(int j=0;j<x.length;j++){
                double[] gradF=getGradF(x,y,X,Y,lIdeal,j);
                double t=0.1;
                thr[iThr++]=gradF[0];
                thr[iThr++]=gradF[1];
                xt[j]=x[j]-t*gradF[0];
                yt[j]=y[j]-t*gradF[1];
            }
            //値の出力と終了判定
            double e=0.001;
            // Exit when the norm of all gradients is under 0.001; xt is printed, but x and y keep
            // the previous pass. If 1000 passes go by without this exit, the method returns
            // without printing.
            if(distance(thr)<e){
                for(int j=0;j<x.length;j++){
                    System.out.println("最適化後のpoints"+j+".x:"+xt[j]+", y:"+yt[j]);
                }
                System.out.println("\n最急降下法でroopした回数："+i+"回");
                return;
            }

            for(int j=0;j<x.length;j++){
                x[j]=xt[j];
                y[j]=yt[j];
            }
        }

    }

    //点(x,y)における関数の値を求める
    private static double f(double[] x,double[] y,double[] X,double[] Y,double[] lIdeal){
        double sum=0;
        double l=0;
        for(int i=0;i<x.length;i++){
            if(i==x.length-1){
                sum+=w1*((x[i]-X[i])*(x[i]-X[i])+(y[i]-Y[i])*(y[i]-Y[i]))
                +w2*(l-lIdeal[i-1])*(l-lIdeal[i-1]);
            }
            else{
                l = Math.sqrt((x[i]-x[i+1])*(x[i]-x[i+1])+(y[i]-y[i+1])*(y[i]-y[i+1]));
                sum+=w1*((x[i]-X[i])*(x[i]-X[i])+(y[i]-Y[i])*(y[i]-Y[i]))
                +w2*(l-lIdeal[i])*(l-lIdeal[i]);
            }

        }
        return sum;
    }

    //点(x,y)における勾配を求める（両端から2点ずつは固定で勾配0）
    private static double[] getGradF(double[] x,double[] y,double[] X,double[] Y,double[] lIdeal,int i){
        double l=0;
        double dx=0,dy=0;
        
        if(i>1&&i<x.length-2){
            // Each moving vertex also gets the term of the edge before it.
            l = Math.sqrt((x[i]-x[i-1])*(x[i]-x[i-1])+(y[i]-y[i-1])*(y[i]-y[i-1]));
            // Derivative of w2*(l-L)^2 written as 2d-2Ld/l; for d=(3,4), l=5 and L=4 the x part is
            // 6-4.8=1.2, the same as 2(l-L)*3/l.
            dx+=w2*(2*(x[i]-x[i-1])-2*lIdeal[i-1]*(x[i]-x[i-1])/l);
            dy+=w2*(2*(y[i]-y[i-1])-2*lIdeal[i-1]*(y[i]-y[i-1])/l);
            l = Math.sqrt((x[i]-x[i+1])*(x[i]-x[i+1])+(y[i]-y[i+1])*(y[i]-y[i+1]));
            dx+=w2*(2*(x[i]-x[i+1])-2*lIdeal[i]*(x[i]-x[i+1])/l);
            dy+=w2*(2*(y[i]-y[i+1])-2*lIdeal[i]*(y[i]-y[i+1])/l);
            dx+=w1*2*(x[i]-X[i]);
            dy+=w1*2*(y[i]-Y[i]);
        }
        else{
            dx=0;
            dy=0;
        }

        double[] result = {dx,dy};
        return result;
    }

    private static double distance(double[] l) {
        double distance = 0;
        for(int i=0;i<l.length;i++) {
            distance += l[i]*l[i];
        }
        distance = Math.sqrt(distance);
        return distance;
    }

}
