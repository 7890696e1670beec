package principal;

import classes.Produto;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.miginfocom.swing.MigLayout;

public class Passo9Consumiveis_Antigo extends ControlePrincipal implements ActionListener{

    //Botões
    JButton btVoltar,btAvancar,btProdutosJaAdicionados;
     
    //Variáveis destinadas tela que exibirá os produtos já adicionados
    JFrame frameProdutosJaAdicionados;
    JButton btFecharProdutosJaAdicionados;
    
	//FORMA UMA TELA QUE CONTERA OS PRODUTOS JA ADICIONADOS (ELEMENTOS NAO NULOS)
    private void formarTelaProdutosJaAdicionados(){
        
        try{
            JTable tbProdutosJaAdicionados = null;
            JScrollPane scrollProdutosJaAdicionados = null;
            
            //Seta o número de elementos nulos no ArrayList      
            int quantNullAux = 0;
            for(Produto produto:produtosSelecionados){
                if(produto == null){
                    quantNullAux++;
                }
            }
            int quantNull = quantNullAux;                
            
            //Coluna dos títulos
            String[] colunas = {"Produto","Quant"};

            //Uma linha para cada produto não nulo
            String[][] dados = new String[produtosSelecionados.size()-quantNull][2];
            int i=0;
            //Preenche os dados
            for(Produto produto:produtosSelecionados){
                // i advances only on non-null entries, so rows are filled contiguously and i ends
                // equal to the row count.
                if(produto!=null){
                    dados[i][0] = produto.getDescricao();
                    dados[i][1] = nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();
                    i++;
                }                
            }            

            //Anônima que estende DefaultTableModel
            TableModel modelo = new DefaultTableModel(dados, colunas) {
                //Sobrescreve este método afim de que a tabela seja não editável
                public boolean isCellEditable(int row, int column) {return false;}
            };

            //Passa o modelo de tabela
            tbProdutosJaAdicionados = new JTable(modelo);

            //Configurações:
                tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
                tbProdutosJaAdicionados.setRowHeight(25);
                // With auto-resize off, the table keeps the preferred widths set below instead of
                // stretching columns to the viewport.
                tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                tbProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 13));

            //Centraliza os valores das células e dos títulos das colunas 
            DefaultTableCellRenderer cellRender = new DefaultTableCellRenderer();
            cellRender.setHorizontalAlignment(JLabel.CENTER);            
            // One renderer instance serves both the cells and the headers of every column, so all
            // of them are centred.
            for(int numCol = 0; numCol < tbProdutosJaAdicionados.getColumnCount(); numCol++){
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
                tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
            }
            // This runs after the loop so it overrides the 120 set there for column 0. The widths
            // 380 + 120 = 500 match the 500-pixel viewport, which is why the horizontal bar can be
            // suppressed.
            tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);            

            /*
                Cria a barra de rolagem já adicionando a tabela.
                A barra de rolagem horizontal nunca é exibida.
            */
            scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
            scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);                               

            // If the icon resource is absent, building the icon fails and the error falls to the
            // catch below.
            btFecharProdutosJaAdicionados = new JButton("  Fechar    ",new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
            btFecharProdutosJaAdicionados.setFont(new Font("",Font.BOLD,15)); //Tamanho e estilo da fonte dos botões
            btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // The three main buttons are re-enabled before the frame is discarded.
                    btVoltar.setEnabled(true);
                    btProdutosJaAdicionados.setEnabled(true);
                    btAvancar.setEnabled(true);
                    frameProdutosJaAdicionados.dispose();
                }
            });            
            
            frameProdutosJaAdicionados = new JFrame();
            frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
            frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
            frameProdutosJaAdicionados.setLayout(new MigLayout());
            frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados,"align center,wrap");
            frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados, "align center,wrap");            
            frameProdutosJaAdicionados.setSize(550, 500);
            // The x position is 20% of largura, e.g. 1366 gives 273.
            frameProdutosJaAdicionados.setLocation((int) (largura*0.2), 100);
            // Closing the window from its title bar skips the Fechar button, so the three buttons
            // are re-enabled here too. A JFrame's default close operation only hides the frame.
            frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent ev){                    
                    btVoltar.setEnabled(true);
                    btProdutosJaAdicionados.setEnabled(true);
                    btAvancar.setEnabled(true);
                }
            });
            frameProdutosJaAdicionados.setResizable(false);
            frameProdutosJaAdicionados.setVisible(true);
        }
        catch(Exception e){
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Erro ao exibir os produtos já adicionados à configuração; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
        }
    }
    
    //DECLARAÇÃO DO LISTENER A SER UTILIZADO NOS JSPINNER
    class SpinnerListener implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent e) {
            calcularConsumiveis(false);
        }
    }
    
    //Listener específico para a quantidade de ordenhas ao dia
    class SpinnerListenerOrdenhasDia implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent e) {
            // Only the spinner for milkings per day passes true to calcularConsumiveis.
            calcularConsumiveis(true);
        }
    }    

    //DECLARAÇÃO DO VERIFICADOR A SER UTILIZADO NOS JSPINNER
    class PassVerifier extends InputVerifier{
        /**
         * Always returns true, so focus is never held in the spinner. Leaving the field only
         * triggers a recalculation.
         */
        @Override
        public boolean verify(JComponent input) {        
            calcularConsumiveis(false);
            return true;
        }    
    }

}
//FIM DA CLASSE
