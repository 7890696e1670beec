package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Screen for step 2 of the final unit. Products are loaded on a background thread behind a loading
 * dialog, and the screen is built only after loading finishes.
 */
public class Passo2UnidadeFinal extends ControlePrincipal  implements ActionListener
{
    
    // Título na interface
    JLabel lbtitulo;
    JLabel lbTituloBalao;
    JLabel lbTituloEspacamento;
    JLabel lbTituloTubulacaoInoxLeite;
    JLabel lbTituloTubulacaoInoxAgua;
    JLabel lbTituloTubulacaoPVC;
    JLabel lbTituloLavador;
    JLabel lbTituloFiltroLinha;
    JLabel lbTituloEntradasLeiteInox180;
    JLabel lbTituloEntradaAguaInoxReta;
    JLabel lbTituloDemaisComponentes;
    JLabel lbTituloContencao;
    JLabel lbTituloKitSuporte;
    JLabel lbTituloComponentesPadrao;    
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbBalaoInox45lt;
    JRadioButton rbBalaoInox60lt;
    JRadioButton rbBalaoAcrilico45lt;
    JRadioButton rbBalaoAcrilico60lt;
    ButtonGroup groupRBBalao;
    
    // Imagem na interface
    JLabel lbImagemBalao;
    
    // Juntar componentes na interface
    JPanel pnBalao;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbTubulacaoInoxLeiteSim;
    JRadioButton rbTubulacaoInoxLeiteNao;
    ButtonGroup groupRBTubulacaoInoxLeite;
    
    JRadioButton rbTubulacaoInoxLeite50mm;
    JRadioButton rbTubulacaoInoxLeite75mm;
    JRadioButton rbNaoTubulacaoInoxLeite50mm;
    JRadioButton rbNaoTubulacaoInoxLeite75mm;
    ButtonGroup groupRBTubulacaoInoxLeitemm;
    ButtonGroup groupRBNaoTubulacaoInoxLeite;
    
    // Textos informativos sobre spinner
    JLabel lbQuantTubulacaoInoxLeite50mm;
    JLabel lbQuantTubulacaoInoxLeite75mm;
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantTubulacaoInoxLeite50mm;
    JSpinner spQuantTubulacaoInoxLeite75mm;
    
    // Texto informativo na interface (JLabel)
    JLabel lbNaoTubulacaoInoxLeite;
        
    // Imagem na interface
    JLabel lbImagemTubulacaoInoxLeite;
    
    // Juntar componentes na interface
    JPanel pnTubulacaoInoxLeite;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbTubulacaoInoxAguaSim;
    JRadioButton rbTubulacaoInoxAguaNao;
    ButtonGroup groupRBTubulacaoInoxAgua;
    
    JRadioButton rbTubulacaoInoxAgua38mm;
    JRadioButton rbTubulacaoInoxAgua50mm;
    JRadioButton rbNaoTubulacaoInoxAgua38mm;
    JRadioButton rbNaoTubulacaoInoxAgua50mm;
    // Textos informativos sobre spinner
    JLabel lbQuantTubulacaoInoxAgua38mm;
    JLabel lbQuantTubulacaoInoxAgua50mm;
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantTubulacaoInoxAgua38mm;
    JSpinner spQuantTubulacaoInoxAgua50mm;
    
    ButtonGroup groupRBTubulacaoInoxAguamm;
    ButtonGroup groupRBNaoTubulacaoInoxAgua;
    
        // Texto informativo na interface (JLabel)
    JLabel lbNaoTubulacaoInoxAgua;
        
    // Imagem na interface
    JLabel lbImagemTubulacaoInoxAgua;
    
    // Juntar componentes na interface
    JPanel pnTubulacaoInoxAgua;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbTubulacaoPVCSim;
    JRadioButton rbTubulacaoPVCNao;
    ButtonGroup groupRBTubulacaoPVC;

    JRadioButton rbTubulacaoPVC50mm;
    JRadioButton rbTubulacaoPVC75mm;
    JRadioButton rbNaoTubulacaoPVC50mm;
    JRadioButton rbNaoTubulacaoPVC75mm;

    ButtonGroup groupRBTubulacaoPVCmm;
    ButtonGroup groupRBNaoTubulacaoPVC;
    
    // Textos informativos sobre spinner
    JLabel lbQuantTubulacaoPVC50mm;
    JLabel lbQuantTubulacaoPVC75mm;
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantTubulacaoPVC50mm;
    JSpinner spQuantTubulacaoPVC75mm;
    
    // Texto informativo na interface (JLabel)
    JLabel lbNaoTubulacaoPVC;
        
    // Imagem na interface
    JLabel lbImagemTubulacaoPVC;
    
    // Juntar componentes na interface
    JPanel pnTubulacaoPVC;
    
    // Juntar componentes na interface
    JPanel pnEspacamento;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbFiltroLinhaSim;
    JRadioButton rbFiltroLinhaNao;
    
    JRadioButton rbTubulacaoFiltroLinha75mm;
        
    ButtonGroup groupRBFiltroLinha;
    ButtonGroup groupRBFiltroLinhamm;
    
    // Textos informativos sobre spinner
    JLabel lbQuantTubulacaoFiltroLinha75mm;
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantTubulacaoFiltroLinha75mm;
        
    // Imagem na interface
    JLabel lbImagemFiltroLinha;
    
    // Juntar componentes na interface
    JPanel pnFiltroLinha;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbEntradasLeiteInox180Sim;
    JRadioButton rbEntradasLeiteInox180Nao;
    ButtonGroup groupRBEntradaLeiteInox180;
    
    JRadioButton rbEntradasLeiteInox18050mm;
    JRadioButton rbEntradasLeiteInox18075mm;
    
    ButtonGroup groupRBEntradasLeiteInox180mm;
    
    // Imagem na interface
    JLabel lbImagemEntradasLeiteInox180;
    
    // Juntar componentes na interface
    JPanel pnEntradasLeiteInox180;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbEntradasAguaInoxRetaSim;
    JRadioButton rbEntradasAguaInoxRetaNao;
    ButtonGroup groupRBEntradasAguaInoxReta;
    
    JRadioButton rbEntradasAguaInoxReta38mm;
    JRadioButton rbEntradasAguaInoxReta50mm;        
    
    ButtonGroup groupRBEntradasAguaInoxRetamm;
    
    // Imagem na interface
    JLabel lbImagemEntradasAguaInoxReta;
    
    // Juntar componentes na interface
    JPanel pnEntradasAguaInoxReta;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbLavadorSim;
    JRadioButton rbLavadorNao;
    ButtonGroup groupRBLavador;
    
    JRadioButton rbLavadorPeDeGalinha;
    JRadioButton rbLavadorVela;
    JRadioButton rbLavadorVelaInox;
    
    ButtonGroup groupRBLavadorTipo;
    
    // Imagem na interface
    JLabel lbImagemLavador;
    
    // Juntar componentes na interface
    JPanel pnLavador;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbContencaoSim;
    JRadioButton rbContencaoNao;
    JRadioButton rbContencaoNormal;
    JRadioButton rbContencaoEspecial;
    JRadioButton rbContencaoAutoSustentavel;
    
    JRadioButton rbContencaoEspac115;
    JRadioButton rbContencaoEspac080;
    
    ButtonGroup groupRBContencaoSimNao;
    ButtonGroup groupRBContencao;
    ButtonGroup groupRBEspacContencao;
        
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantContencaoNormal;
    JSpinner spQuantContencaoEspecial;
    JSpinner spQuantContencaoAutoSustentavel;
    
    // Checkbox na interface
    JCheckBox checkFechamentoVContencao;
    JCheckBox checkEscadaFosso2Degraus;
    JCheckBox checkEscadaFosso3Degraus;
    
    // Imagem na interface
    JLabel lbImagemContencao;
    
    // Juntar componentes na interface
    JPanel pnContencao;
    
    // Checkbox na interface
    JCheckBox checkSuporteUniversal;
    JCheckBox checkAbracadeiraInjetada38mm;
    JCheckBox checkAbracadeiraInjetada50mm;
    JCheckBox checkAbracadeiraInjetada75mm;
    JCheckBox checkMangueiraSanfonadaMeia;
    JCheckBox checkMangueiraSanfonadaUma;
    
    // Imagens na interface
    JLabel lbImagemSuporteUniversal;
    JLabel lbImagemAbracadeiraInjetada;
    JLabel lbImagemMangueiraSanfonadaUma;
    JLabel lbImagemMangueiraSanfonadaMeia;
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantSuporteUniversal;
    JSpinner spQuantAbracadeiraInjetada38mm;
    JSpinner spQuantAbracadeiraInjetada50mm;
    JSpinner spQuantAbracadeiraInjetada75mm;
    JSpinner spQuantMangueiraSanfonadaUma;
    
    // Juntar componentes na interface
    JPanel pnKitsSuporte;
    
    // Juntar componentes na interface
    JPanel pnImagensKitsSuporte;
    
    // Imagens na interface COMPONENTES PADRÕES
    JLabel lbAerador;
    JLabel lbFiltro;
    JLabel lbComandoSimples;
    JLabel lbMotorAberto;
    
    // Imagens na interface
    JLabel lbImagemAerador;
    JLabel lbImagemFiltro;
    JLabel lbImagemComandoSimples;
    JLabel lbImagemMotorAberto;
    
    // Juntar componentes na interface
    JPanel pnComponentesPadrao;
        
    // Juntar os paineis principais na interface
    JPanel painelPaineis;
    
    JScrollPane scrollConteudo;
    
    // Botões para mudar de aba
    JButton btVoltar;
    JButton btAvancar;
    JButton btProdutosJaAdicionados;
    
    // Barra de menu
    JButton bt_home;
    JButton bt_produto;
    JButton bt_unfinal;
    JButton bt_aquecedor;
    JButton bt_cuba;
    JButton bt_conjuntos;
    JButton bt_medicao;
    JButton bt_unvacuo;
    JButton bt_conforto;
    JButton bt_fim;
    
    JFrame frameProdutosJaAdicionados;
    JButton btFecharProdutosJaAdicionados;
    
    /**
     * Runs the product load off the event thread. doInBackground runs on a worker thread and done
     * runs back on the event thread, so all Swing work stays in done.
     */
    class ListaProdutosAtuais extends SwingWorker<Void, Void> 
    {
        @Override
        public Void doInBackground()
        {
            // Thread sem tarefa
            Thread thread = new Thread();
            thread.start();
            
            // The list is formed first so that lerListaProdutosPassoAtual receives the filled
            // produtosPassoAtual rather than an empty or stale one.
            formarListaProdutosPassoAtual();
            
            Arquivo arquivo = new Arquivo();
            
            // Reads with the current profit percentage and the record's state, currency and dollar
            // rate. If any of these changes, the screen must be reloaded for the change to show.
            arquivo.lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf(), registro.getMoeda(), registro.getCotacaoDolar());
            
            return null;
        }

        @Override
        public void done()
        {
            // Fecha o diálogo de carregamento e monta a tela
            dialogCarregando.dispose();
            montarTelaPasso2();
        }
    }
    
    boolean isLinhaBaixa = false;
    
    /**
     * Only keeps the menu bar buttons shared with the other steps. No component is built here;
     * configurarPasso2UnidadeFinal does that.
     */
    public Passo2UnidadeFinal(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux, JButton bt_cubaAux, JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux, JButton bt_confortoAux, JButton bt_fimAux)
    {
        // Para funcionar a barra de menu
        bt_home = bt_homeAux;
        bt_produto = bt_produtoAux;
        bt_unfinal = bt_unfinalAux;
        bt_aquecedor = bt_aquecedorAux;
        bt_cuba = bt_cubaAux;
        bt_conjuntos = bt_conjuntosAux;
        bt_medicao = bt_medicaoAux;
        bt_unvacuo = bt_unvacuoAux;
        bt_conforto = bt_confortoAux;
        bt_fim = bt_fimAux;
    }
    
    /**
     * Shows the loading dialog, then starts the background load. The dialog is modeless, so
     * setVisible returns at once and this method does not wait for the load.
     */
    public void configurarPasso2UnidadeFinal()
    {
        // The range 0 to 100 is never used because the bar is indeterminate and only shows
        // activity.
        progressBar = new JProgressBar(0, 100); //set up GUI
        progressBar.setIndeterminate(true);        
        progressBar.setPreferredSize(new Dimension(260, 16));

        carregando.setForeground(Color.red);
        carregando.setText("Aguarde, CARREGANDO PRODUTOS...");                
        dialogCarregando = new JDialog(frame, "Atualizando...");
        dialogCarregando.setLayout(new MigLayout());
        dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
        dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
        dialogCarregando.add(progressBar,"align center,wrap");
        dialogCarregando.setSize(280, 120);
        // Centers the 280 by 120 dialog by subtracting half its size. On a 1920 by 1080 screen it
        // sits at (960 - 140, 540 - 60) = (820, 480). If setSize changes, 140 and 60 must change
        // with it.
        dialogCarregando.setLocation(((Toolkit.getDefaultToolkit().getScreenSize().width)/2) - 140, (Toolkit.getDefaultToolkit().getScreenSize().height)/2 - 60);
        // Without this the user could close the dialog while loading, and done would then dispose
        // a window that is already gone. Only done closes it.
        dialogCarregando.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE); // para "congelar" a janela
        dialogCarregando.setResizable(false);
        dialogCarregando.setVisible(true);
        
        // execute is pushed to a later event, after this method returns. The load itself then runs
        // on the worker thread, not the event thread.
        SwingUtilities.invokeLater(new Runnable() 
        {
            @Override
            public void run() 
            {
                new ListaProdutosAtuais().execute();
            }
        });
    }
    
    /**
     * Forms the list on the calling thread, with no dialog and no file read. The list is not run
     * through lerListaProdutosPassoAtual, so it does not get the profit, state, currency and rate
     * values that the background load uses.
     */
    public List<Produto> lerProdutosPassoAtual()
    {
        formarListaProdutosPassoAtual();
        
        // Returns the produtosPassoAtual reference itself, so changes made by the caller act on
        // the same list this screen uses.
        return produtosPassoAtual;
    }
}
